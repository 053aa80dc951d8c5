/*
 * Holds the figures produced when an order is priced and applies the last adjustments to them:
 * totals, receivable, payment and change, and points results. The int field receivable is the
 * running value the adjusters share. updateFullReduce and updateUsedPoints subtract their
 * reductions from it, and update measures the payments against whatever it holds at that moment,
 * so the change it stores reflects only reductions applied before the call. vipPointsCalc is the
 * guarded entry to points deduction and passes the stored points campaigns into updateUsedPoints.
 * The remaining members compare instances field by field and render them as multi-line text for
 * logs.
 */
package com.sankuai.sjst.ls.bo.calculate;

import com.sankuai.sjst.ls.bo.campaign.rule.FullReduceOrderRule;
import com.sankuai.sjst.ls.bo.crm.PointRule;
import com.sankuai.sjst.ls.common.constant.campaign.CampaignStatusEnum;
import com.sankuai.sjst.ls.common.constant.pay.PayConstant;
import com.sankuai.sjst.ls.common.helper.OrderTOFormatter;
import com.sankuai.sjst.ls.common.util.ObjectUtils;
import com.sankuai.sjst.ls.order.calculate.OrderCampaignUpdater;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;
import com.sankuai.sjst.ls.to.order.OrderDishTO;
import com.sankuai.sjst.ls.to.order.OrderPayTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * 订单计算结果
 *
 */
public class OrderCalculateResult extends OrderCampaignUpdater {
    /**
     * Indent used only by the three list-to-text helpers at the end of the class, so that each
     * entry sits on its own tab-indented line.
     */
    private static final String TAB = "\t";

    /**
     * Read once from the JVM, so the text output uses the host platform's line break, for example
     * "\n" on Linux and "\r\n" on Windows.
     */
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");



    /**
     * 订单标示
     */
    public String orderId;

    /**
     * 销售总计
     */
    public int amount;
    /**
     * 菜品实付总计
     */
    public int dishAmount;
    /**
     * 会员价总计
     */
    public int memberAmount;
    /**
     * 订单折扣
     */
    public int orderDiscountTotalPrice;
    /**
     * 菜品折扣
     */
    public int dishDiscountTotalPrice;
    /**
     * 自动抹零
     */
    public int autoOddment;
    /**
     * 手动减免基准价
     */
    public int reductionBasePrice;
    /**
     * 手动减免总价
     */
    public int reductionPrice;
    /**
     * 应收金额
     */
    public int receivable;
    /**
     * 实付金额
     */
    public int payed;
    /**
     * 找零金额
     */
    public int changeOddment;
    /**
     * 全现金支付自动抹零金额
     */
    public int allPayedInCashAutoOddment;
    /**
     * 非抹零状态下的自动抹零结果, 用于展示
     */
    public int notOddmentButOminousStrategyCalAutoOddment;


    /**
     * 小美优惠结果
     */
    public final OrderCalculateResult.XiaoMeiCalculateResult xiaoMeiCalculateResult = new OrderCalculateResult.XiaoMeiCalculateResult();

    /**
     * Points and member-card results, kept apart from the order totals. As a non-static inner
     * class, each instance is tied to the enclosing result that creates it, and the enclosing
     * class creates exactly one in its final field. pointCampaigns starts null while
     * dishCouponDishes starts as an empty list, so readers of pointCampaigns must check for null,
     * as vipPointsCalc does.
     */
    public class XiaoMeiCalculateResult {
        /**
         * 折扣券优惠价格
         */
        public int discountReductionPrice;
        /**
         * 会员卡优惠价格
         */
        public int memberReductionPrice;
        /**
         * 积分抵扣金额
         */
        public int pointsReductionPrice;
        /**
         * 积分最大抵扣金额
         */
        public int pointsReductionPriceLimit;
        /**
         * 订单建议抵扣的金额
         */
        public int pointsReductionPriceAdvise;
        /**
         * 订单可用积分数量
         */
        public int pointsLimit;
        /**
         * 订单建议抵扣的积分数量
         */
        public int pointsAdvise;
        /**
         * 积分规则
         */
        public PointRule pointRule;

        /**
         * 积分抵扣相关的优惠记录
         */
        public List<OrderCampaignTO> pointCampaigns;

        /**
         * 折扣券的优惠菜品
         */
        public List<OrderDishTO> dishCouponDishes = new ArrayList<>();

        /**
         * Single-line form used when the enclosing toString prints the crm record. pointsAdvise is
         * printed under the label "points" and pointCampaigns under "OrderCampaignTO", which
         * matters when searching logs.
         */
        @Override
        public String toString() {
            return "XiaoMeiCalculateResult{" +
                    "discountReductionPrice=" + discountReductionPrice +
                    ", memberReductionPrice=" + memberReductionPrice +
                    ", pointsReductionPrice=" + pointsReductionPrice +
                    ", pointsReductionPriceLimit=" + pointsReductionPriceLimit +
                    ", pointsReductionPriceAdvise=" + pointsReductionPriceAdvise +
                    ", pointsLimit=" + pointsLimit +
                    ", points=" + pointsAdvise +
                    ", pointRule=" + pointRule +
                    ", OrderCampaignTO=" + pointCampaigns +
                    ", dishCouponDishes=" + dishCouponDishes +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof XiaoMeiCalculateResult)) {
                return false;
            }
            XiaoMeiCalculateResult other = (XiaoMeiCalculateResult) o;
            // Compares all ten fields: the ints by value, and the rule and both lists through
            // Objects.equals. Two null lists count as equal, and lists match only with the same
            // elements in the same order.
            return discountReductionPrice == other.discountReductionPrice
                    && memberReductionPrice == other.memberReductionPrice
                    && pointsReductionPrice == other.pointsReductionPrice
                    && pointsReductionPriceLimit == other.pointsReductionPriceLimit
                    && pointsReductionPriceAdvise == other.pointsReductionPriceAdvise
                    && pointsLimit == other.pointsLimit
                    && pointsAdvise == other.pointsAdvise
                    && Objects.equals(pointRule, other.pointRule)
                    && Objects.equals(pointCampaigns, other.pointCampaigns)
                    && Objects.equals(dishCouponDishes, other.dishCouponDishes);
        }

        @Override
        public int hashCode() {
            // Hashes exactly the fields compared in equals, which keeps hashCode in step with
            // equals.
            return Objects.hash(discountReductionPrice, memberReductionPrice, pointsReductionPrice,
                    pointsReductionPriceLimit, pointsReductionPriceAdvise, pointsLimit, pointsAdvise,
                    pointRule, pointCampaigns, dishCouponDishes);
        }
    }

    /**
     * 订单优惠菜品
     */
    public final List<OrderDishTO> orderDiscountDishes = new ArrayList<>();
    /**
     * 单品优惠价格变更菜品
     */
    public final List<OrderDishTO> dishDiscountDishes = new ArrayList<>();
    /**
     * 未优惠菜品
     */
    public final List<OrderDishTO> noneDisCountDishes = new ArrayList<>();
    /**
     * 全场所有菜品
     */
    public final List<OrderDishTO> allDishes = new ArrayList<>();
    /**
     * 优惠记录
     */
    public final List<OrderCampaignTO> orderCampaigns = new ArrayList<>();
    /**
     * 支付记录
     */
    public final List<OrderPayTO> orderPays = new ArrayList<>();

    /**
     * 更新计算结果
     *
     * @param pays 支付列表
     */
    @Override
    public void update(List<OrderPayTO> pays) {
        // A null payment list is treated as no payments. That gives payed 0 and a change of minus
        // the larger of receivable and zero, for example -5000 when receivable is 5000.
        pays = pays == null ? Collections.emptyList() : pays;
        // Local total that hides the field of the same name; the field changes only through
        // setPayed at the end.
        int payed = 0;
        int crmPayAmount = 0;
        // orderPays is replaced rather than appended to, so after each call it mirrors exactly the
        // list passed in.
        orderPays.clear();
        for (OrderPayTO pay : pays) {
            orderPays.add(pay);
            payed += pay.getPayed();
            // 大宗支付
            if (PayConstant.TypeEnum.isGroupPayType(pay.getPayTypeId()) || PayConstant.TypeEnum.isPigeonPayType(pay.getPayTypeId())) {
                // Group and pigeon pay types, and CRM stored-value pay in the next branch, are
                // also summed separately into crmPayAmount. Every other pay type counts only
                // toward payed.
                crmPayAmount += pay.getPayed();
            } else if (pay.getPayTypeId() == PayConstant.TypeEnum.CRM_STORE_PAY.getCode()) {
                // 储值抵现
                crmPayAmount += pay.getPayed();
            }
        }
        // Change is what was paid beyond the larger of receivable and the crm-side amount, so
        // crm-side money paid above receivable yields no change. Example: receivable 8000 with a
        // 9000 stored-value pay and 1000 cash gives payed 10000, crmPayAmount 9000 and change
        // 10000 - 9000 = 1000. With 10000 cash alone, change is 10000 - 8000 = 2000. A negative
        // result means the order is still underpaid.
        changeOddment = payed - Math.max(receivable, crmPayAmount);

        // Stores the final paid total and change through the setters; changeOddment already holds
        // the value computed above.
        setPayed(payed);
        setChangeOddment(changeOddment);
    }

    /**
     * 根据使用的积分玩法计算积分抵扣金额, 并更新应收金额
     *
     * @param usedPointCampaigns 使用的积分玩法列表
     */
    @Override
    public void updateUsedPoints(List<OrderCampaignTO> usedPointCampaigns) {
        // Without a point rule the campaigns carry ready-made amounts. Their reduceAmount values
        // are summed from the stored pointCampaigns list, not from the argument; when called
        // through vipPointsCalc these are the same list. The sum is added onto whatever
        // pointsReductionPrice already holds, so that field must start at zero for a single
        // application.
        if (xiaoMeiCalculateResult.pointRule == null) {
            // 金额抵扣
            for (OrderCampaignTO pointCampaign : xiaoMeiCalculateResult.pointCampaigns) {
                xiaoMeiCalculateResult.pointsReductionPrice += pointCampaign.getReduceAmount();
            }
            // The limit is set equal to the applied amount, and the same amount is then taken
            // straight off receivable, with no cap against it.
            xiaoMeiCalculateResult.pointsReductionPriceLimit = xiaoMeiCalculateResult.pointsReductionPrice;
            // let the pointsReductionPrice takes effect
            receivable -= xiaoMeiCalculateResult.pointsReductionPrice;
        } else {
            // 抵扣互算 - 计算抵扣表现值

            int cashRate = xiaoMeiCalculateResult.pointRule.cashRate;
            // Both rates come from the rule. useRate is used as a percentage of receivable, and
            // cashRate as the divisor that turns preference values into deduction units.
            int useRate = xiaoMeiCalculateResult.pointRule.useRate;
            // Every used campaign's reduceAmount is cleared first. This way, campaigns skipped
            // below because of a negative preference, or voided later, end with zero.
            for (OrderCampaignTO orderCampaignTO : usedPointCampaigns) {
                orderCampaignTO.setReduceAmount(0);
            }

            // A zero rate disables deduction. All five points figures become 0, receivable is left
            // unchanged, and the division by cashRate further down is never reached.
            if (cashRate == 0 || useRate == 0) {
                // 抵扣玩法配置失效
                        xiaoMeiCalculateResult.pointsReductionPrice = 0;
                        xiaoMeiCalculateResult.pointsReductionPriceLimit = 0;
                        xiaoMeiCalculateResult.pointsLimit = 0;

                        xiaoMeiCalculateResult.pointsAdvise = 0;
                        xiaoMeiCalculateResult.pointsReductionPriceAdvise = 0;
            } else {
                // The long copy keeps receivable × useRate from overflowing int before the
                // division. Example: receivable 10000 and useRate 50 give a money limit of 5000,
                // and with cashRate 10 the points limit is 5000 / 100 × 10 = 500. Integer division
                // drops the remainder, so a limit of 5050 gives the same 500 points.
                long priceLimitCent = receivable;
                // 这里记录金额的最大抵扣值,金额的最大抵扣值为订单金额与使用率的乘积
                xiaoMeiCalculateResult.pointsReductionPriceLimit = (int) (priceLimitCent * useRate / 100);
                // 最大积分为 最大金额抵扣折合成积分
                // 积分抵扣计算的整套业务逻辑都是,先按照金额来算,最后在以 cashRate折合成积分来显示
                xiaoMeiCalculateResult.pointsLimit = xiaoMeiCalculateResult.pointsReductionPriceLimit / 100 * cashRate;
                // 积分 数量
                int pointsCount = 0;

                // 核心逻辑: 将抵扣计算的最终结果,按照cashRate折扣来展示积分数量
                for (OrderCampaignTO orderCampaignTO : usedPointCampaigns) {
                    int preferenceValue = 0;
                    // A null preference value counts as 0, which adds no units but still passes
                    // the non-negative check.
                    if (orderCampaignTO.getPreferenceValue() != null) {
                        preferenceValue = orderCampaignTO.getPreferenceValue().intValue();
                    }

                    // 如果优惠值不小于0,计算该条积分玩法的积分,金额
                    if (preferenceValue >= 0) {
                        // The preference value becomes whole deduction units by dividing by
                        // cashRate and dropping any remainder; each unit is worth 100 in
                        // reduceAmount. Example: preference 205 with cashRate 10 gives 20 units
                        // and a reduceAmount of 2000.
                        int c = preferenceValue / cashRate;
                        pointsCount += c;
                        // 21474836 is the largest count whose product with 100 still fits in an
                        // int (2147483600). Larger counts are clamped to Integer.MAX_VALUE instead
                        // of wrapping negative.
                        orderCampaignTO.setReduceAmount(c > 21474836 ? Integer.MAX_VALUE : c * 100);
                    }

                }

                // 积分 数量
                xiaoMeiCalculateResult.pointsAdvise = Math.min(
                        Math.min(((pointsCount / 100) * cashRate), xiaoMeiCalculateResult.pointsLimit),
                        xiaoMeiCalculateResult.pointRule.amount);


                // pointsAdvise, computed just above, is the smallest of three values: the summed
                // units cut to whole hundreds and scaled by cashRate, the points limit, and the
                // rule's amount. It is then turned back into money. Example: 250 units, cashRate
                // 10, limit 500 and rule amount 1000 give min(2 × 10, 500, 1000) = 20 points and
                // 20 / 10 × 100 = 200 advised. Fewer than 100 units always give 0 advised points.
                xiaoMeiCalculateResult.pointsReductionPriceAdvise = xiaoMeiCalculateResult.pointsAdvise / cashRate * 100;

                // The deduction is all or nothing. With a limit of 5000 (50 whole units) and 20
                // units, pointsReductionPrice becomes 2000 and receivable drops from 10000 to
                // 8000. With 60 units nothing is deducted, this flag voids every used campaign,
                // and receivable is left unchanged.
                boolean marketActivityInvalid = false;
                // 最大抵扣金额足以覆盖积分数量时才抵扣
                if (xiaoMeiCalculateResult.pointsReductionPriceLimit / 100 >= pointsCount) {
                    xiaoMeiCalculateResult.pointsReductionPrice = pointsCount * 100;
                } else {
                    xiaoMeiCalculateResult.pointsReductionPrice = 0;
                    marketActivityInvalid = true;
                }

                // 该订单参与的所有营销收敛
                for (OrderCampaignTO orderCampaignTO : usedPointCampaigns) {
                    // On failure, each used campaign is zeroed and marked PLACE_INVALID. On
                    // success, only campaigns marked PLACE_INVALID by an earlier run are restored
                    // to PLACE; any other status is kept, and the reduceAmount values set in the
                    // loop above stay.
                    if (marketActivityInvalid) {
                        orderCampaignTO.setReduceAmount(0);
                        orderCampaignTO.setStatus(CampaignStatusEnum.PLACE_INVALID.getCode());
                    } else {
                        if (ObjectUtils.nullSafeEquals(orderCampaignTO.getStatus(),
                                CampaignStatusEnum.PLACE_INVALID.getCode())) {
                            orderCampaignTO.setStatus(CampaignStatusEnum.PLACE.getCode());
                        }
                    }
                }
                // 计算应收金额
                receivable -= xiaoMeiCalculateResult.pointsReductionPrice;
            }

        }

    }


    /**
     * 积分兑换计算。
     * 存在积分优惠记录时, 按这些记录计算积分抵扣。
     *
     */
    @Override
    public void vipPointsCalc() {
        // 兑换计算
        if (xiaoMeiCalculateResult.pointCampaigns != null && xiaoMeiCalculateResult.pointCampaigns.size() != 0) {
            // Skips deduction entirely when there are no stored points campaigns, which also keeps
            // the null-rule branch of updateUsedPoints from iterating a null list.
            updateUsedPoints(xiaoMeiCalculateResult.pointCampaigns);
        }
    }

    /**
     * 满减判断
     *
     * @param orderCampaignTO 满减优惠, 这里只判断满减
     * @return 是否满减命中
     */
    @Override
    public boolean updateFullReduce(OrderCampaignTO orderCampaignTO) {
        boolean isFullReduce = false;
        // A campaign is applied only when FullReduceOrderRule recognises its target and preference
        // types. Its preference value comes off receivable and also becomes its reduceAmount; that
        // value must be non-null because it is unboxed. orderCampaigns is then emptied and holds
        // just this campaign, so earlier records of any kind are dropped. Each hit subtracts from
        // receivable again, while only the latest record stays in the list.
        if (FullReduceOrderRule.typeof(orderCampaignTO.getTargetType(), orderCampaignTO.getPreferenceType())) {
            // 满减订单规则
            receivable -= orderCampaignTO.getPreferenceValue();

            // 每个订单最终只能有一个满减活动
            orderCampaignTO.setReduceAmount(orderCampaignTO.getPreferenceValue());

            orderCampaigns.clear();
            orderCampaigns.add(orderCampaignTO);
            isFullReduce = true;
        }
        // false means nothing was changed, neither receivable nor the campaign list.
        return isFullReduce;
    }



    /**
     * equals asks the other object's canEqual, so a subclass that overrides this can refuse
     * equality with plain instances, keeping equals symmetric across the hierarchy.
     */
    protected boolean canEqual(Object other) {
        return other instanceof OrderCalculateResult;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof OrderCalculateResult)) {
            return false;
        } else {
            OrderCalculateResult other = (OrderCalculateResult)o;
            if (!other.canEqual(this)) {
                return false;
            } else {
                // orderId is compared null-safely: two null ids match, while a null and a non-null
                // id do not.
                Object this$orderId = this.getOrderId();
                Object other$orderId = other.getOrderId();
                if (this$orderId == null) {
                    if (other$orderId != null) {
                        return false;
                    }
                } else if (!this$orderId.equals(other$orderId)) {
                    return false;
                }

                // The thirteen int figures are compared in turn, and the first difference ends the
                // check. dishAmount and the two auto-oddment variants take part here even though
                // toString does not print them. Only fields declared in this class are compared;
                // super.equals is never called.
                if (this.getAmount() != other.getAmount()) {
                    return false;
                } else if (this.getDishAmount() != other.getDishAmount()) {
                    return false;
                } else if (this.getMemberAmount() != other.getMemberAmount()) {
                    return false;
                } else if (this.getOrderDiscountTotalPrice() != other.getOrderDiscountTotalPrice()) {
                    return false;
                } else if (this.getDishDiscountTotalPrice() != other.getDishDiscountTotalPrice()) {
                    return false;
                } else if (this.getAutoOddment() != other.getAutoOddment()) {
                    return false;
                } else if (this.getReductionBasePrice() != other.getReductionBasePrice()) {
                    return false;
                } else if (this.getReductionPrice() != other.getReductionPrice()) {
                    return false;
                } else if (this.getPayed() != other.getPayed()) {
                    return false;
                } else if (this.getReceivable() != other.getReceivable()) {
                    return false;
                } else if (this.getChangeOddment() != other.getChangeOddment()) {
                    return false;
                } else if (this.getAllPayedInCashAutoOddment() != other.getAllPayedInCashAutoOddment()) {
                    return false;
                } else if (this.getNotOddmentButOminousStrategyCalAutoOddment() != other.getNotOddmentButOminousStrategyCalAutoOddment()) {
                    return false;
                } else {
                    // The nested points result and the six lists are then compared by their own
                    // equals, so the order of list elements matters.
                    Object this$XiaoMeiCalculateResult = this.getXiaoMeiCalculateResult();
                    Object other$XiaoMeiCalculateResult = other.getXiaoMeiCalculateResult();
                    if (this$XiaoMeiCalculateResult == null) {
                        if (other$XiaoMeiCalculateResult != null) {
                            return false;
                        }
                    } else if (!this$XiaoMeiCalculateResult.equals(other$XiaoMeiCalculateResult)) {
                        return false;
                    }

                    Object this$orderDiscountDishes = this.getOrderDiscountDishes();
                    Object other$orderDiscountDishes = other.getOrderDiscountDishes();
                    if (this$orderDiscountDishes == null) {
                        if (other$orderDiscountDishes != null) {
                            return false;
                        }
                    } else if (!this$orderDiscountDishes.equals(other$orderDiscountDishes)) {
                        return false;
                    }

                    Object this$dishDiscountDishes = this.getDishDiscountDishes();
                    Object other$dishDiscountDishes = other.getDishDiscountDishes();
                    if (this$dishDiscountDishes == null) {
                        if (other$dishDiscountDishes != null) {
                            return false;
                        }
                    } else if (!this$dishDiscountDishes.equals(other$dishDiscountDishes)) {
                        return false;
                    }

                    Object this$noneDisCountDishes = this.getNoneDisCountDishes();
                    Object other$noneDisCountDishes = other.getNoneDisCountDishes();
                    if (this$noneDisCountDishes == null) {
                        if (other$noneDisCountDishes != null) {
                            return false;
                        }
                    } else if (!this$noneDisCountDishes.equals(other$noneDisCountDishes)) {
                        return false;
                    }

                    Object this$allDishes = this.getAllDishes();
                    Object other$allDishes = other.getAllDishes();
                    if (this$allDishes == null) {
                        if (other$allDishes != null) {
                            return false;
                        }
                    } else if (!this$allDishes.equals(other$allDishes)) {
                        return false;
                    }

                    Object this$orderCampaigns = this.getOrderCampaigns();
                    Object other$orderCampaigns = other.getOrderCampaigns();
                    if (this$orderCampaigns == null) {
                        if (other$orderCampaigns != null) {
                            return false;
                        }
                    } else if (!this$orderCampaigns.equals(other$orderCampaigns)) {
                        return false;
                    }

                    Object this$orderPays = this.getOrderPays();
                    Object other$orderPays = other.getOrderPays();
                    if (this$orderPays == null) {
                        if (other$orderPays != null) {
                            return false;
                        }
                    } else if (!this$orderPays.equals(other$orderPays)) {
                        return false;
                    }

                    return true;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals, in the same order. Each step multiplies by 59 and
        // adds the field's value, using 43 for a null reference. Example: a null orderId makes the
        // first step 1 × 59 + 43 = 102.
        int result = 1;
        Object $orderId = this.getOrderId();
        result = result * 59 + ($orderId == null ? 43 : $orderId.hashCode());
        result = result * 59 + this.getAmount();
        result = result * 59 + this.getDishAmount();
        result = result * 59 + this.getMemberAmount();
        result = result * 59 + this.getOrderDiscountTotalPrice();
        result = result * 59 + this.getDishDiscountTotalPrice();
        result = result * 59 + this.getAutoOddment();
        result = result * 59 + this.getReductionBasePrice();
        result = result * 59 + this.getReductionPrice();
        result = result * 59 + this.getPayed();
        result = result * 59 + this.getReceivable();
        result = result * 59 + this.getChangeOddment();
        result = result * 59 + this.getAllPayedInCashAutoOddment();
        result = result * 59 + this.getNotOddmentButOminousStrategyCalAutoOddment();
        Object $XiaoMeiCalculateResult = this.getXiaoMeiCalculateResult();
        result = result * 59 + ($XiaoMeiCalculateResult == null ? 43 : $XiaoMeiCalculateResult.hashCode());
        Object $orderDiscountDishes = this.getOrderDiscountDishes();
        result = result * 59 + ($orderDiscountDishes == null ? 43 : $orderDiscountDishes.hashCode());
        Object $dishDiscountDishes = this.getDishDiscountDishes();
        result = result * 59 + ($dishDiscountDishes == null ? 43 : $dishDiscountDishes.hashCode());
        Object $noneDisCountDishes = this.getNoneDisCountDishes();
        result = result * 59 + ($noneDisCountDishes == null ? 43 : $noneDisCountDishes.hashCode());
        Object $allDishes = this.getAllDishes();
        result = result * 59 + ($allDishes == null ? 43 : $allDishes.hashCode());
        Object $orderCampaigns = this.getOrderCampaigns();
        result = result * 59 + ($orderCampaigns == null ? 43 : $orderCampaigns.hashCode());
        Object $orderPays = this.getOrderPays();
        result = result * 59 + ($orderPays == null ? 43 : $orderPays.hashCode());
        return result;
    }

    public void setAllPayedInCashAutoOddment(int allPayedInCashAutoOddment) {
        this.allPayedInCashAutoOddment = allPayedInCashAutoOddment;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAutoOddment(int autoOddment) {
        this.autoOddment = autoOddment;
    }

    public void setChangeOddment(int changeOddment) {
        this.changeOddment = changeOddment;
    }

    public void setDishAmount(int dishAmount) {
        this.dishAmount = dishAmount;
    }

    public void setDishDiscountTotalPrice(int dishDiscountTotalPrice) {
        this.dishDiscountTotalPrice = dishDiscountTotalPrice;
    }

    public void setMemberAmount(int memberAmount) {
        this.memberAmount = memberAmount;
    }

    public void setNotOddmentButOminousStrategyCalAutoOddment(int notOddmentButOminousStrategyCalAutoOddment) {
        this.notOddmentButOminousStrategyCalAutoOddment = notOddmentButOminousStrategyCalAutoOddment;
    }

    public void setOrderDiscountTotalPrice(int orderDiscountTotalPrice) {
        this.orderDiscountTotalPrice = orderDiscountTotalPrice;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayed(int payed) {
        this.payed = payed;
    }

    public void setReceivable(int receivable) {
        this.receivable = receivable;
    }

    public void setReductionBasePrice(int reductionBasePrice) {
        this.reductionBasePrice = reductionBasePrice;
    }

    public void setReductionPrice(int reductionPrice) {
        this.reductionPrice = reductionPrice;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public int getAmount() {
        return this.amount;
    }

    public int getDishAmount() {
        return this.dishAmount;
    }

    public int getMemberAmount() {
        return this.memberAmount;
    }

    public int getOrderDiscountTotalPrice() {
        return this.orderDiscountTotalPrice;
    }

    public int getDishDiscountTotalPrice() {
        return this.dishDiscountTotalPrice;
    }

    public int getAutoOddment() {
        return this.autoOddment;
    }

    public int getReductionBasePrice() {
        return this.reductionBasePrice;
    }

    public int getReductionPrice() {
        return this.reductionPrice;
    }

    public int getPayed() {
        return this.payed;
    }

    public int getReceivable() {
        return this.receivable;
    }

    public int getChangeOddment() {
        return this.changeOddment;
    }

    public int getAllPayedInCashAutoOddment() {
        return this.allPayedInCashAutoOddment;
    }

    public int getNotOddmentButOminousStrategyCalAutoOddment() {
        return this.notOddmentButOminousStrategyCalAutoOddment;
    }

    /**
     * Returns the live nested object rather than a copy, so callers change this result's points
     * fields directly through it.
     */
    public OrderCalculateResult.XiaoMeiCalculateResult getXiaoMeiCalculateResult() {
        return this.xiaoMeiCalculateResult;
    }

    /**
     * The list getters return the live final lists, not copies. Callers fill and clear them in
     * place, and the list references themselves never change.
     */
    public List<OrderDishTO> getOrderDiscountDishes() {
        return this.orderDiscountDishes;
    }

    public List<OrderDishTO> getDishDiscountDishes() {
        return this.dishDiscountDishes;
    }

    public List<OrderDishTO> getNoneDisCountDishes() {
        return this.noneDisCountDishes;
    }

    public List<OrderDishTO> getAllDishes() {
        return this.allDishes;
    }

    public List<OrderCampaignTO> getOrderCampaigns() {
        return this.orderCampaigns;
    }

    public List<OrderPayTO> getOrderPays() {
        return this.orderPays;
    }


    @Override
    public String toString() {
        // Multi-line log form with a Chinese label before each field name. The lists go through
        // OrderTOFormatter rather than the helpers below, and dishAmount, allDishes and the two
        // auto-oddment variants are left out.
        return "OrderCalculateResult{" + LINE_SEPARATOR +
                "(订单标示)\torderId=" + this.orderId +
                LINE_SEPARATOR +
                "(销售总价)\tamount=" + this.amount +
                LINE_SEPARATOR+
                "(会员价总计)\tmemberAmount=" + this.memberAmount +
                LINE_SEPARATOR+
                "(订单折扣)\torderDiscountTotalPrice=" + this.orderDiscountTotalPrice +
                LINE_SEPARATOR+
                "(菜品折扣)\tdishDiscountTotalPrice=" + this.dishDiscountTotalPrice +
                LINE_SEPARATOR+
                "(自动抹零)\tautoOddment=" + this.autoOddment +
                LINE_SEPARATOR+
                "(手动减免基准价)\treductionBasePrice=" + this.reductionBasePrice +
                LINE_SEPARATOR+
                "(手动减免)\treductionPrice=" + this.reductionPrice +
                LINE_SEPARATOR+
                "(应收金额)\treceivable=" + this.receivable +
                LINE_SEPARATOR+
                "(实付金额)\tpayed=" + this.payed +
                LINE_SEPARATOR+
                "(找零金额)\tchangeOddment=" + this.changeOddment +
                LINE_SEPARATOR+
                "(订单优惠菜品)\torderDiscountDishes=" + OrderTOFormatter.formatDishes(this.orderDiscountDishes) +
                LINE_SEPARATOR+
                "(菜品优惠菜品)\tdishDiscountDishes=" + OrderTOFormatter.formatDishes(this.dishDiscountDishes) +
                LINE_SEPARATOR+
                "(未享受优惠菜品)\tnoneDisCountDishes=" + OrderTOFormatter.formatDishes(this.noneDisCountDishes) +
                LINE_SEPARATOR+
                "(优惠记录)\torderCampaigns=" + OrderTOFormatter.formatCampaigns(this.orderCampaigns) +
                LINE_SEPARATOR+
                "(支付记录)\torderPays=" + OrderTOFormatter.formatPays(this.orderPays) +
                LINE_SEPARATOR+
                "(crm记录)\tcrmResult=" + this.xiaoMeiCalculateResult +
                LINE_SEPARATOR +
                "}";
    }

    /**
     * Renders dishes one per line. A null or empty list gives "[]". Otherwise the text opens with
     * "[" and a line break, each dish follows on its own tab-indented line with tab-separated
     * fields, and a tab-indented "]" closes it, so one dish gives three lines.
     */
    public String orderDishToString(List<OrderDishTO> dishTOList){
        if (dishTOList == null || dishTOList.isEmpty()){
            return "[]";
        }
        StringBuilder result = new StringBuilder();
        result.append("[" + LINE_SEPARATOR);
        for (OrderDishTO orderDishTO : dishTOList){
            result.append(TAB);
            result.append("OrderDishTO{"+
                    "\torderId=" + orderDishTO.getOrderId() +
                    "\tname=" + orderDishTO.getName() +
                    "\tskuId=" + orderDishTO.getSkuId()+
                    "\tserialNo=" + orderDishTO.getSerialNo() +
                    "\tdishNo=" + orderDishTO.getDishNo() +
                    "\tprice=" + orderDishTO.getPrice() +
                    "\tactualPrice=" + orderDishTO.getActualPrice() +
                    "\ttotalPrice=" + orderDishTO.getTotalPrice() +
                    "\tmemberPrice=" + orderDishTO.getMemberPrice()+
                    "\tstatus=" + orderDishTO.getStatus()+
                    "\tcount=" + orderDishTO.getCount()+
                    "\tweightCount=" + orderDishTO.getWeightCount()+
                    "\tcombo=" + orderDishTO.getCombo() +
                    "\tweight=" + orderDishTO.getWeight() +
                    "\tparentType=" + orderDishTO.getParentType() +
                    "}"+LINE_SEPARATOR);
        }
        // The closing bracket gets the same tab as the entries while the opening one does not, so
        // it lines up under them.
        result.append(TAB+"]");
        return result.toString();
    }

    /**
     * Same layout as orderDishToString, applied to campaign records. It includes reduceAmount and
     * status, the values that updateUsedPoints and updateFullReduce change.
     */
    public String orderCampaignToString(List<OrderCampaignTO> orderCampaignTOList){
        if (orderCampaignTOList == null || orderCampaignTOList.isEmpty()){
            return "[]";
        }
        StringBuilder result = new StringBuilder();
        result.append("[" + LINE_SEPARATOR);
        for (OrderCampaignTO orderCampaignTO : orderCampaignTOList){
            result.append(TAB);
            result.append("OrderCampaignTO{"+
                    "\torderId=" + orderCampaignTO.getOrderId() +
                    "\tcampaignName=" + orderCampaignTO.getCampaignName() +
                    "\tcampaignId=" + orderCampaignTO.getCampaignId()+
                    "\ttargetType=" + orderCampaignTO.getTargetType() +
                    "\tpreferenceType=" + orderCampaignTO.getPreferenceType() +
                    "\tisTargetExclusion=" + orderCampaignTO.getIsTargetExclusion() +
                    "\treduceAmount=" + orderCampaignTO.getReduceAmount() +
                    "\tpreferenceValue=" + orderCampaignTO.getPreferenceValue() +
                    "\tconditionDishIds=" + orderCampaignTO.getConditionDishIds()+
                    "\tpreferenceDishIds=" + orderCampaignTO.getPreferenceDishIds()+
                    "\tsource=" + orderCampaignTO.getSource()+
                    "\tstatus=" + orderCampaignTO.getStatus()+
                    "}"+LINE_SEPARATOR);
        }
        result.append(TAB+"]");
        return result.toString();
    }

    /**
     * Same layout again for payments. It lists the pay type id that update uses to separate
     * crm-side pay from the rest.
     */
    public String orderPayToString(List<OrderPayTO> orderPayTOList){
        if (orderPayTOList == null || orderPayTOList.isEmpty()){
            return "[]";
        }
        StringBuilder result = new StringBuilder();
        result.append("[" + LINE_SEPARATOR);
        for (OrderPayTO orderPayTO : orderPayTOList){
            result.append(TAB);
            result.append("OrderPayTO{"+
                    "\torderId=" + orderPayTO.getOrderId() +
                    "\tpayTypeName=" + orderPayTO.getPayTypeName() +
                    "\tpayTypeId=" + orderPayTO.getPayTypeId()+
                    "\tpayed=" + orderPayTO.getPayed() +
                    "\tonline=" + orderPayTO.getOnline() +
                    "\ttype=" + orderPayTO.getType() +
                    "}"+LINE_SEPARATOR);
        }
        result.append(TAB+"]");
        return result.toString();
    }
}
