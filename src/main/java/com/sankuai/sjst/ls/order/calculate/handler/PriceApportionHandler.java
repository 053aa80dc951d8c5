/*
 * Spreads the order-level reductions over the dishes' line totals and writes each dish's
 * apportioned price. The pool is the result's reduction price and auto oddment, the context's CRM
 * reduction and the Xiao Mei points reduction. When the single order campaign is a full-reduce
 * one, the order discount total is added as well. Each payable dish gives up a share proportional
 * to its total price, and the last payable dish takes the remainder so the shares add up exactly.
 * With an order custom free campaign every dish is apportioned 0 instead.
 */
package com.sankuai.sjst.ls.order.calculate.handler;

import com.sankuai.sjst.ls.bo.calculate.OrderCalculateContext;
import com.sankuai.sjst.ls.bo.calculate.OrderCalculateResult;
import com.sankuai.sjst.ls.bo.campaign.rule.FullReduceOrderRule;
import com.sankuai.sjst.ls.common.CalculateException;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;
import com.sankuai.sjst.ls.to.order.OrderDishTO;

import java.util.List;

/**
 * 摊派部分优惠到单品实际价格
 */
public class PriceApportionHandler extends AbstractDishHandler {

    @Override
    public void calculate(OrderCalculateContext context, OrderCalculateResult result) throws CalculateException {

        List<OrderDishTO> dishes = result.getAllDishes();
        if (context.getCampaignCategory() == null || context.getCampaignCategory().getOrderCustomFree() == null) {
            int reductionPosterofferPrice = result.getReductionPrice();
            int roundingPrice = result.getAutoOddment();
            int reductionCrmPrice = context.getCrmReductionPrice();
            int reductionXMBPrice = result.getXiaoMeiCalculateResult().pointsReductionPrice;
            // A points reduction above its limit is dropped entirely rather than capped; e.g. 800
            // with a limit of 500 contributes 0.
            if(reductionXMBPrice > result.getXiaoMeiCalculateResult().pointsReductionPriceLimit){
                reductionXMBPrice = 0;
            }

            int reductionPrice = reductionPosterofferPrice + roundingPrice + reductionCrmPrice + reductionXMBPrice;
            //整单满减优惠计入单品分摊中
            boolean isFullReduceOrder = isFullReduceOrder(result.getOrderCampaigns());
            if (isFullReduceOrder) {
                reductionPrice = reductionPrice + result.getOrderDiscountTotalPrice();
            }

            // The denominator includes every non-retreated dish, new-combo member rows too, while
            // only payable dishes take shares.
            int dishTotalPrice = sumDishTotal(result);
            //最后一个未退菜的索引
            int lastDishIndex = findLastPayableIndex(dishes);
            int clearProductPrice = 0;
            for (OrderDishTO dish : dishes) {
                // Retreated dishes keep their full total as the apportioned price and take no
                // share.
                if (isRetreat(dish)) {
                    //退菜
                    dish.setApportionPrice(dish.getTotalPrice());
                    continue;
                }

                if (dish.isNewComboIndividual()) {
                    //套餐明细价格为0无需计算
                    dish.setApportionPrice(0);
                    continue;
                }

                // 最后一个未退菜使用减法计算，避免最后出现尾差
                if (dish.equals(dishes.get(lastDishIndex))) {
                    // Example: a pool of 1000 over totals 3000, 3000 and 4000 (sum 10000). The
                    // first two dishes each give round(300) = 300 and keep 2700. The last gets
                    // 4000 - (1000 - 600) = 3600. The loop stops here.
                    dish.setApportionPrice(dish.getTotalPrice() - (reductionPrice - clearProductPrice));
                    break;
                }

                // A negative order total stops apportioning, and the dishes not yet visited,
                // including the last payable one, are left as they were.
                if(dishTotalPrice < 0){
                    //总价为负，不再分摊
                    break;
                }

                //按菜品金额占比分摊
                int clearItemPrice = Math.round(Float.valueOf(reductionPrice) *
                        (Float.valueOf(dish.getTotalPrice()) / Float.valueOf(dishTotalPrice)));
                dish.setApportionPrice(dish.getTotalPrice() - clearItemPrice);
                // Running sum of shares already taken, which the last payable dish subtracts from
                // the pool.
                clearProductPrice += clearItemPrice;
            }
        } else {
            //有整单自定义免单，所有菜品分摊价为0
            for (OrderDishTO dish : dishes) {
                dish.setApportionPrice(0);
            }
        }
    }

    /**
     * 判断整单满减规则
     */
    private boolean isFullReduceOrder(List<OrderCampaignTO> orderCampaigns) {
        // Returns false for zero or several order campaigns; the list must not be null.
        boolean result = false;
        if (orderCampaigns.size() == 1) {
            OrderCampaignTO campaignTO = orderCampaigns.get(0);
            result = FullReduceOrderRule.typeof(campaignTO.getTargetType(), campaignTO.getPreferenceType());
        }
        return result;
    }

    /**
     * 找到最后一个未退菜
     */
    public int findLastPayableIndex(List<OrderDishTO> dishes) {
        // Skips retreated dishes and new-combo member rows, and returns 0 when none remain.
        int index = 0;
        for (int i = 0; i < dishes.size(); i++) {
            if (!isRetreat(dishes.get(i)) && !dishes.get(i).isNewComboIndividual()) {
                index = i;
            }
        }
        return index;
    }

    /**
     * 求所有非退菜的金额总和
     */
    public int sumDishTotal(OrderCalculateResult result) {
        int totalPrice = 0;
        for (OrderDishTO item : result.getAllDishes()) {
            if (isRetreat(item)) {
                continue;
            }
            // New-combo member rows are included in this sum; only retreated dishes are left out.
            totalPrice = item.getTotalPrice() + totalPrice;
        }
        return totalPrice;
    }
}
