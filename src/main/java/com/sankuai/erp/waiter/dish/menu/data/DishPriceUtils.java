/*
 * Static helpers that price dish lines under a campaign preference and turn a preference into
 * display text or an icon. Preference type 3 is a percentage discount on every unit, type 8
 * discounts a share of the units, and type 9 subtracts a fixed amount from a share of the units. A
 * null preference or any other type prices at unit price times amount. Percentage math goes
 * through Calculator. The text helpers build strings from Context resources, and getPromotionText
 * chooses between one rule's text and a generic promotion label for temporary dish groups.
 */
package com.sankuai.erp.waiter.dish.menu.data;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v4.util.ArraySet;

import com.sankuai.erp.waiter.R;

import core.utils.CollectionUtils;
import core.utils.NumberUtils;
import core.utils.calculate.Calculator;

import java.math.RoundingMode;
import java.util.Set;

/**
 * @desc 点菜价格计算工具类
 */

public class DishPriceUtils {
    public static final String EMPTY_TEXT = "";
    /**
     * A type 8 value of 50 is shown with the half-price wording instead of a discount figure.
     */
    private static final int HALF_PRICE_PERCENT = 50;

    public DishPriceUtils() {
    }

    /**
     * 根据优惠规则计算价格
     * 1、无优惠规则或其他类型，原价 * 数量
     * 2、类型3（折扣），原价 * 折扣值 / 100 * 数量
     * 3、类型8（第二份折扣），一半份数按折扣价计算，其余按原价
     * 4、类型9（第二份减价），一半份数按减价后的价格计算（原价低于减价金额时为0），其余按原价
     *
     * @param oprice     原价
     * @param amount     数量
     * @param discount   优惠规则
     * @return 总价
     */
    public static long calcAmount(long oprice, int amount, CampaignPreferenceItem discount) {
        // With no preference, the result is the plain product, computed in long.
        if (null == discount) {
            return oprice * amount;
        }

        int discountType = discount.getPreferenceType();
        int discountValue = discount.getPreferenceValue();

        // Example: oprice 2000, value 80 and amount 3 give 2000 * 80 / 100 * 3 = 4800.
        if (discountType == 3) {
            return Calculator.of(oprice)
                    .multiplyOperand(discount.getPreferenceValue())
                    .divideOperand(100)
                    .multiplyOperand(amount)
                    .computeResult()
                    .getResult()
                    .longValue();
        } else if (discountType == 8) {
            // Integer division rounds down, so the odd unit of an odd amount stays at full price.
            // Example: oprice 1000, value 50 and amount 3 give 500 + 2000 = 2500.
            int half = amount / 2;
            long discountResult = Calculator.of(oprice)
                    .multiplyOperand(discount.getPreferenceValue())
                    .divideOperand(100)
                    .multiplyOperand(half)
                    .computeResult()
                    .getResult()
                    .longValue();
            return discountResult + oprice * (amount - half);
        } else if (discountType == 9) {
            int half = amount / 2;
            // The reduced price cannot go below 0. Example: oprice 1000, value 300 and amount 4
            // give 700 * 2 + 1000 * 2 = 3400.
            long reducedPrice = oprice < discountValue ? 0 : oprice - discountValue;
            return reducedPrice * half + oprice * (amount - half);
        }
        return oprice * amount;
    }

    /**
     * Matches calcAmount for null and for types 3 and 8, but charges type 9 lines at full price
     * with no reduction.
     */
    public static long calcAmountExcludingReduce(long oprice, int amount, CampaignPreferenceItem discount) {
        if (null == discount) {
            return oprice * amount;
        }

        int discountType = discount.getPreferenceType();

        if (discountType == 3) {
            return Calculator.of(oprice)
                    .multiplyOperand(discount.getPreferenceValue())
                    .divideOperand(100)
                    .multiplyOperand(amount)
                    .computeResult()
                    .getResult()
                    .longValue();
        } else if (discountType == 8) {
            int half = amount / 2;
            long discountResult = Calculator.of(oprice)
                    .multiplyOperand(discount.getPreferenceValue())
                    .divideOperand(100)
                    .multiplyOperand(half)
                    .computeResult()
                    .getResult()
                    .longValue();
            return discountResult + oprice * (amount - half);
        } else if (discountType == 9) {
            return oprice * amount;
        }
        return oprice * amount;
    }

    /**
     * 按照指定的比例计算
     *
     * @param oprice   原价
     * @param rate     比例
     * @param discount 优惠规则
     * @return 计算后的金额
     */
    public static long calcAmountByRate(long oprice, double rate, CampaignPreferenceItem discount) {
        // Scales the price by rate. Only a type 3 discount is applied on top; types 8 and 9 price
        // as if there were no preference.
        if (null == discount) {
            return Calculator.of(oprice).multiplyOperand(rate).computeResult().getResult().longValue();
        }

        int discountType = discount.getPreferenceType();
        if (discountType == 3) {
            return Calculator.of(oprice)
                    .multiplyOperand(discount.getPreferenceValue())
                    .divideOperand(100)
                    .multiplyOperand(rate)
                    .computeResult()
                    .getResult()
                    .longValue();
        }
        return Calculator.of(oprice).multiplyOperand(rate).computeResult().getResult().longValue();
    }

    /**
     * 按照指定整单折扣分摊
     *
     * @param oprice          原价
     * @param amount          份数
     * @param indexOfInterval 分摊商品在整单优惠分摊区间的第几份
     * @param discount        单品优惠信息
     * @return 根据单品优惠信息计算后的金额
     */
    public static long calcAmountWithRounding(long oprice, int amount, int indexOfInterval, CampaignPreferenceItem discount) {
        // Prices a run of units that sits inside a larger interval. For a non-negative
        // indexOfInterval, an even index rounds the discounted share up and an odd index rounds it
        // down, so alternate units get the discount across runs. Example: amount 3 gives halfNum 2
        // at index 0 and 1 at index 1.
        if (null == discount) {
            return oprice * amount;
        }

        int discountType = discount.getPreferenceType();
        int discountValue = discount.getPreferenceValue();

        if (discountType == 3) {
            return Calculator.of(oprice)
                    .multiplyOperand(discount.getPreferenceValue())
                    .divideOperand(100)
                    .multiplyOperand(amount)
                    .computeResult()
                    .getResult()
                    .longValue();
        } else if (discountType == 8) {

            /**
             * 算法逻辑
             * 1、指定金额在x开始，y结束区间（amount）
             * 2、获取需要某一区间的奇数项（halfNum）
             * 3、折扣后，N-H为按原价，H为按折扣后价格
             */

            int halfNum = (Math.abs(amount) + ((indexOfInterval + 1) % 2)) / 2;
            long unitHalf = Calculator.of(oprice)
                    .multiplyOperand(discountValue)
                    .divideOperand(100)
                    .multiplyOperand(halfNum)
                    .computeResult()
                    .getResult()
                    .longValue();
            // The remaining units use the magnitude of amount at full price. Example: oprice 1000,
            // value 50, amount 3 and index 0 give 1000 + 1000 = 2000, and amount -3 gives -2000.
            long unitMinus = (Math.abs(amount) - halfNum) * oprice;

            // Integer.signum(amount) is +1, -1 or 0 and carries the sign of amount onto the
            // result.
            return Integer.signum(amount) * (unitHalf + unitMinus);
        } else if (discountType == 9) {
            /**
             * 算法逻辑
             * 1、指定金额在x开始，y结束区间（amount）
             * 2、获取需要某一区间的奇数项（halfNum）
             * 3、折扣后，N-H为按原价，H为按折扣后价格
             */

            int halfNum = (Math.abs(amount) + ((indexOfInterval + 1) % 2)) / 2;
            // When the reduction exceeds the unit price, it is dropped and the discounted units
            // are charged at full price.
            discountValue = oprice < discountValue ? 0 : discountValue;

            // Example: oprice 1000, value 300, amount 3 and index 1 give halfNum 1, so 700 + 2000
            // = 2700.
            long nHalf = Calculator.of(oprice - discountValue)
                    .multiplyOperand(halfNum)
                    .computeResult()
                    .getResult()
                    .longValue();
            long nMinus = (Math.abs(amount) - halfNum) * oprice;

            return Integer.signum(amount) * (nHalf + nMinus);
        }
        return oprice * amount;
    }

    @DrawableRes
    public static int getDiscountIconRes(CampaignPreferenceItem rule) {
        // 0 means no icon, both for a null rule and for types other than 3, 8 and 9.
        if (rule == null) {
            return 0;
        }
        switch (rule.getPreferenceType()) {
            case 3:
                return R.mipmap.food_list_discount;
            case 8:
            case 9:
                return R.mipmap.food_list_preferential;
        }
        return 0;


    }

    /**
     * 计算菜品关联的优惠内容
     * <p>
     * 1、非套餐菜品，直接显示优惠规则
     * 2、套餐，如果有多种不同的优惠，只显示优惠
     * 3、如果套餐的优惠相同，则显示优惠规则
     *
     * @param context
     * @param menuInfo 菜品或套餐
     * @return 优惠内容
     */
    public static String getPromotionText(Context context, BaseMenuInfo menuInfo) {
        String promotionString;
        if (menuInfo == null || menuInfo.getParent() == null) {
            promotionString = EMPTY_TEXT;
        } else {
            CampaignPreferenceItem discount = menuInfo.getParent();
            // Single dishes and non-temporary groups show their own rule directly.
            if (!(menuInfo instanceof DishGroup) || !menuInfo.isTemporary()) {
                promotionString = formatRuleText(context, discount);
            } else {
                // Temporary groups collect the rules of their members.
                int size = CollectionUtils.sizeOf(((DishGroup) menuInfo).getMembers());
                // Rules are deduplicated using CampaignPreferenceItem's equals and hashCode.
                Set<CampaignPreferenceItem> discounts = new ArraySet<>(size);
                for (DishMenuItem menuInfo1 : ((DishGroup) menuInfo).getMembers()) {
                    if (menuInfo1.getParent() != null) {
                        discounts.add(menuInfo1.getParent());
                        // Ends as the last member's non-null rule. If no member has a rule, it
                        // keeps the group's own rule.
                        discount = menuInfo1.getParent();
                    }
                }
                // Several different member rules give the generic promotion label. One shared
                // rule, or none among the members, gives that rule's text.
                if (discounts.size() > 1) {
                    promotionString = context.getString(R.string.w_promotion);
                } else {
                    promotionString = formatRuleText(context, discount);
                }
            }
        }
        return promotionString;
    }

    private static String formatDiscountText(Context context, int preferenceValue) {
        String discount;
        // The value is a percentage passed in tenths. 80 passes the integer 8, while 85 passes 8.5
        // to the fractional resource.
        if (preferenceValue % 10 == 0) {
            discount = context.getString(R.string.w_xx_discount, preferenceValue / 10);
        } else {
            discount = context.getString(R.string.w_xxf_discount, preferenceValue / 10.0);
        }
        return discount;
    }

    private static String formatRuleText(Context context, CampaignPreferenceItem rule) {
        String discount;
        if (rule == null) {
            discount = EMPTY_TEXT;
        } else if (rule.getPreferenceType() == 3) {
            discount = formatDiscountText(context, rule.getPreferenceValue());

        } else if (rule.getPreferenceType() == 8) {
            int av = rule.getPreferenceValue();
            if (av == HALF_PRICE_PERCENT) {
                discount = context.getString(R.string.w_the_second, context.getString(R.string.w_half_price));
            } else {
                discount = context.getString(R.string.w_the_second, formatDiscountText(context, av));
            }
        } else if (rule.getPreferenceType() == 9) {
            // The value is divided by 100 for display, so 300 is shown as the formatted value of
            // 3.0.
            discount = context.getString(
                    R.string.w_the_second_reduce_xx,
                    NumberUtils.formatDecimal(NumberUtils.divideSafe(rule.getPreferenceValue(), 100).doubleValue()));
        } else {
            discount = EMPTY_TEXT;
        }
        return discount;
    }

    /**
     * 单价乘以数量后除以100，四舍五入取整
     */
    public static long calcRoundedAmount(long amount, int num) {
        // Multiplies, divides by 100 and rounds half up. Example: 1234 * 3 = 3702 gives 37.02,
        // which rounds to 37, and 150 * 1 gives 1.5, which rounds to 2.
        return NumberUtils.divideSafe(num * amount, 100L).setScale(0, RoundingMode.HALF_UP).longValue();
    }
}
