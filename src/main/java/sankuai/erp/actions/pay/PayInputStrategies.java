/*
 * Holds the input behaviours a PayNumberInputLayout can take on for a payment entry. Each nested
 * listener configures the layout through its Builder in onBuild, and most recompute the secondary
 * price line in onValueChanged as the entered value moves. The fixed mode turns input off, and the
 * coupon mode keeps the secondary area hidden. The cash modes show the amount still owed, or the
 * change due, against a base amount. MaxAmountStrategy and UpperLimitStrategy also override
 * isAllowed to reject values above a bound.
 */
package sankuai.erp.actions.pay;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import core.utils.NumberUtils;

import java.util.List;

import sankuai.erp.actions.R;

/**
 * Only a container: it declares no state of its own and holds static nested listener classes.
 */
public class PayInputStrategies {
    /**
     * 固定初始金额
     */
    public static class FixedAmountStrategy extends PayNumberInputLayout.InputListener {
        /**
         * Every nested class declares its own static field of this kind and passes it to
         * PatchProxy in its constructor and overrides. When PatchProxy reports support, the body
         * is skipped, so a dispatched constructor leaves that class's fields unassigned.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private int amount;

        /**
         * The amount becomes the layout's starting value; this class overrides neither
         * onValueChanged nor isAllowed.
         */
        public FixedAmountStrategy(int amount) {
            if (PatchProxy.isSupportConstructor(new Object[]{new Integer(amount)}, this, changeQuickRedirect, false, "f6109e343ff97f3526dc68b2ddeda0f8", new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(amount)}, this, changeQuickRedirect, false, "f6109e343ff97f3526dc68b2ddeda0f8", new Class[]{Integer.TYPE}, Void.TYPE);
            } else {
                this.amount = amount;
            }
        }

        @Override
        public void onBuild(PayNumberInputLayout.Builder builder) {
            if (PatchProxy.isSupport(new Object[]{builder}, this, changeQuickRedirect, false, "de0e6aff617420c3050ab00f7f46454b", new Class[]{PayNumberInputLayout.Builder.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{builder}, this, changeQuickRedirect, false, "de0e6aff617420c3050ab00f7f46454b", new Class[]{PayNumberInputLayout.Builder.class}, Void.TYPE);
            } else {
                // Input is switched off so the value stays at the amount set on the next line.
                builder.setInputEnabled(false);
                builder.setInitPrice(amount);
            }
        }
    }

    /**
     * 现金支付-输入不超过应付金额
     */
    public static class MaxAmountStrategy extends CashAmountStrategy {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The super constructor runs before this class's PatchProxy check and stores all four
         * values, clamping a negative base to 0. The fields are therefore set here unless
         * CashAmountStrategy's own check dispatched.
         */
        public MaxAmountStrategy(int baseAmount, int limitAmount, String label, boolean showChange) {
            super(baseAmount, limitAmount, label, showChange);
            if (PatchProxy.isSupportConstructor(new Object[]{new Integer(baseAmount), new Integer(limitAmount), label, new Byte(showChange ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "30cfa8b2953f3795916b410446ac7674", new Class[]{Integer.TYPE, Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(baseAmount), new Integer(limitAmount), label, new Byte(showChange ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "30cfa8b2953f3795916b410446ac7674", new Class[]{Integer.TYPE, Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE);
            }

        }

        @Override
        public boolean isAllowed(int value) {
            // Inclusive bound on the clamped base. With baseAmount 5000, 5000 passes and 5001
            // fails; a negative base given to the constructor becomes 0, so only values up to 0
            // pass.
            return value <= this.baseAmount;
        }
    }

    /**
     * 现金支付-找零模式
     */
    public static class CashAmountStrategy extends PayNumberInputLayout.InputListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Protected so MaxAmountStrategy can read it in isAllowed; after construction it is never
         * negative.
         */
        protected int baseAmount;
        private String label;
        private int limitAmount;
        private boolean showChange;

        public CashAmountStrategy(int baseAmount, int limitAmount, String label, boolean showChange) {
            if (PatchProxy.isSupportConstructor(new Object[]{new Integer(baseAmount), new Integer(limitAmount), label, new Byte(showChange ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c231d543530d383758e1f7a51e2df80c", new Class[]{Integer.TYPE, Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(baseAmount), new Integer(limitAmount), label, new Byte(showChange ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c231d543530d383758e1f7a51e2df80c", new Class[]{Integer.TYPE, Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE);
            } else {
                this.baseAmount = baseAmount;
                this.label = label;
                this.limitAmount = limitAmount;
                this.showChange = showChange;
                // The clamp runs after the plain assignment. A base of -300 becomes 0, so every
                // non-negative entry lands in the at-or-above branch of onValueChanged.
                this.baseAmount = Math.max(this.baseAmount, 0);
            }
        }

        @Override
        public void onBuild(PayNumberInputLayout.Builder builder) {
            if (PatchProxy.isSupport(new Object[]{builder}, this, changeQuickRedirect, false, "7203f345bf98b578ab313be910f92f00", new Class[]{PayNumberInputLayout.Builder.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{builder}, this, changeQuickRedirect, false, "7203f345bf98b578ab313be910f92f00", new Class[]{PayNumberInputLayout.Builder.class}, Void.TYPE);
            } else {
                // The layout opens with limitAmount, not baseAmount, as both the entered value and
                // the post price. The post title starts as the "less" string until the first
                // onValueChanged call replaces it.
                builder.setCloseVisible(false)//关闭按钮
                        .setPreTitleContainerVisible(false)//主题名称背景关闭
                        .setPostPrice(NumberUtils.formatPlain(limitAmount))//页面价格
                        .setInitPrice(limitAmount)//设置默认值
                        .setResultTitleVisibleFlag(true)//实收金额展示头
                        .setResultTitle(label)//展示头名称
                        .setResultSubTitleVisible(false)//展示头副标题
                        .setPostTitleVisible(true)//标签一展示
                        .setPostTitleRes(R.string.pay_theme_real_cash_post_title_less);
            }
        }

        @Override
        public void onValueChanged(int value, PayNumberInputLayout layout) {
            if (PatchProxy.isSupport(new Object[]{new Integer(value), layout}, this, changeQuickRedirect, false, "bb1ac45ddf82a3c8ce89fcd47d3e2f86", new Class[]{Integer.TYPE, PayNumberInputLayout.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(value), layout}, this, changeQuickRedirect, false, "bb1ac45ddf82a3c8ce89fcd47d3e2f86", new Class[]{Integer.TYPE, PayNumberInputLayout.class}, Void.TYPE);
            } else if (value >= this.baseAmount) {
                layout.setPostTitleTextId(R.string.pay_theme_real_cash_post_title_more);
                layout.setPostPriceText(this.showChange ? NumberUtils.formatPlain(value - this.baseAmount) : "0");
            } else {
                layout.setPostTitleTextId(R.string.pay_theme_real_cash_post_title_less);
                layout.setPostPriceText(NumberUtils.formatPlain(this.baseAmount - value));
            }
        }
    }

    /**
     * 现金支付模式
     */
    public static class RealCashStrategy extends PayNumberInputLayout.InputListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Not final, because setThresholds can replace it after construction.
         */
        private int baseAmount;
        private int limitAmount;
        /**
         * Passed to setAutoOddment at build time; a non-zero value also makes the auto-oddment
         * control visible in onValueChanged.
         */
        private int oddmentFlag;
        private List<String> options;
        private boolean useAltTitle;

        public RealCashStrategy(int baseAmount, int limitAmount, int oddmentFlag, List<String> options, boolean useAltTitle) {
            if (PatchProxy.isSupportConstructor(new Object[]{new Integer(baseAmount), new Integer(limitAmount), new Integer(oddmentFlag), options, new Byte(useAltTitle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1ef3c4b4f0594e33b46065dcee2af239", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, List.class, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(baseAmount), new Integer(limitAmount), new Integer(oddmentFlag), options, new Byte(useAltTitle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1ef3c4b4f0594e33b46065dcee2af239", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, List.class, Boolean.TYPE}, Void.TYPE);
            } else {
                this.baseAmount = baseAmount;
                this.limitAmount = limitAmount;
                this.oddmentFlag = oddmentFlag;
                this.options = options;
                this.useAltTitle = useAltTitle;
            }
        }

        @Override
        public void onBuild(PayNumberInputLayout.Builder builder) {
            if (PatchProxy.isSupport(new Object[]{builder}, this, changeQuickRedirect, false, "263246286f96521d2a4590af345aa699", new Class[]{PayNumberInputLayout.Builder.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{builder}, this, changeQuickRedirect, false, "263246286f96521d2a4590af345aa699", new Class[]{PayNumberInputLayout.Builder.class}, Void.TYPE);
            } else {
                // The base is formatted once as the pre price. useAltTitle picks between two
                // pre-title strings, options become the guess prices, and the starting value is
                // limitAmount.
                final String baseText = NumberUtils.formatPlain(baseAmount);
                builder.setCloseVisible(false)
                        .setPreTitleContainerVisible(true)
                        .setPreTitleRes(useAltTitle ? R.string.pay_theme_real_cash_pre_title : R.string.pay_theme_real_cash_pre_title1)
                        .setPrePrice(baseText)
                        .setPostPrice(NumberUtils.formatPlain(limitAmount))
                        .setResultTitleVisibleFlag(true)
                        .setResultTitleRes(R.string.pay_theme_real_cash_result_title)
                        .setResultSubTitleVisible(false)
                        .setPostTitleVisible(true)
                        .setPostTitleRes(R.string.pay_theme_real_cash_post_title_less)
                        .setInitPrice(limitAmount)
                        .setGuessPrices(options)
                        .setAutoOddment(oddmentFlag);
            }
        }

        @Override
        public void onValueChanged(int value, PayNumberInputLayout layout) {
            if (PatchProxy.isSupport(new Object[]{new Integer(value), layout}, this, changeQuickRedirect, false, "fd9247285e31561043d651c36e8024a4", new Class[]{Integer.TYPE, PayNumberInputLayout.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(value), layout}, this, changeQuickRedirect, false, "fd9247285e31561043d651c36e8024a4", new Class[]{Integer.TYPE, PayNumberInputLayout.class}, Void.TYPE);
            } else {
                // Visibility is applied again on each value change, so an oddmentFlag replaced by
                // setThresholds shows up at the next change.
                layout.setAutoOddmentVisibleOrGone(oddmentFlag != 0);
                // Same split as CashAmountStrategy, but the change is always shown. With
                // baseAmount 3000, an entry of 3500 shows 500 as "more" and an entry of 2000 shows
                // 1000 as "less".
                if (value >= baseAmount) {
                    layout.setPostTitleTextId(R.string.pay_theme_real_cash_post_title_more);
                    layout.setPostPriceText(NumberUtils.formatPlain(value - baseAmount));
                } else {
                    layout.setPostTitleTextId(R.string.pay_theme_real_cash_post_title_less);
                    layout.setPostPriceText(NumberUtils.formatPlain(baseAmount - value));
                }
            }

        }

        /**
         * Only the fields change here. The pre price text and setAutoOddment from onBuild are not
         * redone, so a new base affects only onValueChanged results until onBuild runs again.
         */
        public void setThresholds(int baseAmount, int oddmentFlag) {
            this.baseAmount = baseAmount;
            this.oddmentFlag = oddmentFlag;
        }
    }

    /**
     * 优惠券折扣
     */
    public static class CouponStrategy extends PayNumberInputLayout.InputListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String couponName;
        private int couponValue;

        public CouponStrategy(int couponValue, String couponName) {
            if (PatchProxy.isSupportConstructor(new Object[]{new Integer(couponValue), couponName}, this, changeQuickRedirect, false, "68365cac49dbc785e3e7a3251dad06fa", new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(couponValue), couponName}, this, changeQuickRedirect, false, "68365cac49dbc785e3e7a3251dad06fa", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            } else {
                this.couponName = couponName;
                // Used as the starting value of the layout.
                this.couponValue = couponValue;
            }
        }

        @Override
        public void onBuild(PayNumberInputLayout.Builder builder) {
            if (PatchProxy.isSupport(new Object[]{builder}, this, changeQuickRedirect, false, "dfc0c3bf63e25e7fa0d492b515d8169a", new Class[]{PayNumberInputLayout.Builder.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{builder}, this, changeQuickRedirect, false, "dfc0c3bf63e25e7fa0d492b515d8169a", new Class[]{PayNumberInputLayout.Builder.class}, Void.TYPE);
            } else {
                // The coupon name appears as the result subtitle, and the post-title area is
                // hidden from the start.
                builder.setCloseVisible(false)
                        .setPreTitleContainerVisible(false)
                        .setResultTitleVisibleFlag(true)
                        .setResultSubTitle(couponName)
                        .setResultSubTitleVisible(true)
                        .setInitPrice(couponValue)
                        .setResultTitleRes(R.string.pay_theme_counpon_title)
                        .setPostTitleContainerVisible(false);
            }
        }


        /**
         * 优惠券模式下隐藏找零区域
         * @param value      当前值
         * @param inputLayout 布局
         */
        @Override
        public void onValueChanged(int value, PayNumberInputLayout inputLayout) {
            if (PatchProxy.isSupport(new Object[]{new Integer(value), inputLayout}, this, changeQuickRedirect, false, "aeea1483018e8680332ae0afe047a1ce", new Class[]{Integer.TYPE, PayNumberInputLayout.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(value), inputLayout}, this, changeQuickRedirect, false, "aeea1483018e8680332ae0afe047a1ce", new Class[]{Integer.TYPE, PayNumberInputLayout.class}, Void.TYPE);
            } else {
                // The params flag is written directly on every value change, keeping the
                // post-title area marked hidden; this mode computes no change amount.
                inputLayout.getParams().postTitleContainerVisible = false;
            }

        }
    }

    /**
     * 减价-输入价小于上限，找零是上限-输入的价
     */
    public static class UpperLimitStrategy extends PayNumberInputLayout.InputListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Used as the starting value of the layout.
         */
        private int reduction;
        /**
         * Inclusive upper bound used by isAllowed and as the minuend in onValueChanged.
         */
        private int upperLimit;
        private String upperLimitText;

        public UpperLimitStrategy(String payActionsDefaultValue, int limitAmount, int discountAmount) {
            if (PatchProxy.isSupportConstructor(new Object[]{payActionsDefaultValue, new Integer(limitAmount), new Integer(discountAmount)}, this, changeQuickRedirect, false, "d2c5876c9236689ce102d4d415bab0d4", new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{payActionsDefaultValue, new Integer(limitAmount), new Integer(discountAmount)}, this, changeQuickRedirect, false, "d2c5876c9236689ce102d4d415bab0d4", new Class[]{String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            } else {
                this.upperLimit = limitAmount;
                // The subtitle number comes from payActionsDefaultValue and not from limitAmount,
                // so the shown limit can differ from the enforced one.
                this.upperLimitText = "\u4e0a\u9650(\uffe5" + payActionsDefaultValue + ")";
                this.reduction = discountAmount;
            }
        }

        @Override
        public void onBuild(PayNumberInputLayout.Builder builder) {
            if (PatchProxy.isSupport(new Object[]{builder}, this, changeQuickRedirect, false, "6a8e0b2116c0ead72f2760534b17d878", new Class[]{PayNumberInputLayout.Builder.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{builder}, this, changeQuickRedirect, false, "6a8e0b2116c0ead72f2760534b17d878", new Class[]{PayNumberInputLayout.Builder.class}, Void.TYPE);
            } else {
                // Starts at the reduction amount, with the post-title area visible to show what
                // remains under the limit.
                builder.setCloseVisible(false)
                        .setPreTitleContainerVisible(false)
                        .setResultTitleVisibleFlag(true)
                        .setResultSubTitle(this.upperLimitText)
                        .setResultSubTitleVisible(true)
                        .setHideTextRes(R.string.pay_theme_reduce_back)
                        .setResultTitleRes(R.string.pay_theme_reduction_title)
                        .setInitPrice(this.reduction)
                        .setPostTitleContainerVisible(true)
                        .setPostTitleRes(R.string.pay_theme_reduction_post_title);
            }
        }

        @Override
        public void onValueChanged(int value, PayNumberInputLayout layout) {
            if (PatchProxy.isSupport(new Object[]{new Integer(value), layout}, this, changeQuickRedirect, false, "6e3f9aec883142edcf2b0dca46c888da", new Class[]{Integer.TYPE, PayNumberInputLayout.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(value), layout}, this, changeQuickRedirect, false, "6e3f9aec883142edcf2b0dca46c888da", new Class[]{Integer.TYPE, PayNumberInputLayout.class}, Void.TYPE);
            } else {
                // Example with upperLimit 2000: an entry of 500 shows 1500. Nothing is clamped
                // here, so 2500 would give -500; isAllowed returns false for such values.
                layout.setPostPriceText(NumberUtils.formatPlain(this.upperLimit - value));
            }

        }


        @Override
        public boolean isAllowed(int value) {
            // Inclusive: with upperLimit 2000, 2000 passes and 2001 fails.
            return value <= this.upperLimit;
        }
    }
}
