/*
 * Handles orders with no member version, or with version 0 or 2. It gathers the CRM campaigns,
 * adding the order-discount and member-price campaigns to the category's CRM list. It then sums
 * their reduce amounts into the context's CRM reduction and the result's order discount total, and
 * sets each dish's price directly. When any CRM campaign exists, both campaign discount handlers
 * are added to the context's skip set. A dish-level SPECIAL campaign switches dishes to member
 * prices and counts the savings as dish discount.
 */
package com.sankuai.sjst.ls.order.calculate.handler;

import com.sankuai.sjst.ls.bo.calculate.CampaignCategory;
import com.sankuai.sjst.ls.bo.calculate.OrderCalculateContext;
import com.sankuai.sjst.ls.bo.calculate.OrderCalculateResult;
import com.sankuai.sjst.ls.common.CalculateException;
import com.sankuai.sjst.ls.common.constant.campaign.CampaignPreferenceTypeEnum;
import com.sankuai.sjst.ls.common.constant.campaign.CampaignTargetTypeEnum;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;
import com.sankuai.sjst.ls.to.order.OrderDishTO;

import java.util.List;

/**
 * 外卖营销、会员优惠 特殊逻辑
 */
public class CrmReductionHandler extends AbstractDishHandler {

    @Override
    public void calculate(OrderCalculateContext context, OrderCalculateResult result) throws CalculateException {
        // 仅在无会员版本或会员版本为0、2时处理
        Integer version = context.getVipInfo() == null ? null : context.getVipInfo().version;
        if (version == null || version == 0 || version == 2) {
            CampaignCategory campaignCategory = context.getCampaignCategory();

            // The list from getCrmCampaign is appended to in place, so the added campaigns remain
            // in the category and are counted by the size check and the loop below.
            List<OrderCampaignTO> crmCampaign = campaignCategory.getCrmCampaign();

            //计算外卖营销、会员价
            if (campaignCategory.getCrmOrderDiscount() != null) {
                crmCampaign.add(campaignCategory.getCrmOrderDiscount());
            }
            if (campaignCategory.getCrmMemberPrice() != null) {
                crmCampaign.add(campaignCategory.getCrmMemberPrice());
            }

            // With no CRM campaigns the handler returns before registering any skips, so the
            // campaign discount handlers are not put in the skip set.
            if (campaignCategory.getCrmCampaign().size() == 0) {
                //无外卖营销、会员优惠
                return;
            }

            boolean special = false;
            int crmReduceTotalPrice = 0;
            // SPECIAL dish campaigns are left out of the sum; their effect is counted per dish as
            // member-price savings instead.
            for (OrderCampaignTO orderCampaignTO : campaignCategory.getCrmCampaign()) {
                if (isSpecialDishCampaign(orderCampaignTO)) {
                    //仅针对特定菜品的会员营销
                    special = true;
                    continue;
                }

                int reduce = orderCampaignTO.getReduceAmount();
                crmReduceTotalPrice = reduce + crmReduceTotalPrice;
            }

            //外卖营销、会员价不计算任意单品优惠
            context.getSkipHandler().add(CampaignDiscountHandler.class);
            context.getSkipHandler().add(CampaignDiscountHandler2.class);

            List<OrderDishTO> orderDishes = context.getOrderDishes();
            if (orderDishes == null || orderDishes.size() == 0) {
                return;
            }

            int dishTotalPrice = 0;
            // dishTotalPrice starts at 0 and comes back as the summed member-price savings.
            dishTotalPrice = applyCrmDishPrices(result, dishTotalPrice, special, orderDishes);

            // The CRM sum is stored both in the context and as the result's order discount total,
            // replacing any earlier value.
            context.setCrmReductionPrice(crmReduceTotalPrice);
            //会员优惠计入整单优惠
            result.setOrderDiscountTotalPrice(crmReduceTotalPrice);
            result.setDishDiscountTotalPrice(dishTotalPrice);
        }
    }

    private int applyCrmDishPrices(OrderCalculateResult result, int dishTotalPrice, boolean special,
                                   List<OrderDishTO> orderDishes) {
        for (OrderDishTO orderDish : orderDishes) {
            // Retreated dishes keep their prices and are placed in no list.
            if (isRetreat(orderDish)) {
                //退菜
                continue;
            }

            // New-combo member rows go to the no-discount list with their prices untouched.
            if (orderDish.isNewComboIndividual()) {
                //新套餐明细
                result.getNoneDisCountDishes().add(orderDish);
                continue;
            }

            // Whole new-combo rows are always priced at the original price, even when a special
            // member campaign is present.
            if (orderDish.isNewComboWhole()) {
                //新套餐整组
                orderDish.setActualPrice(orderDish.getPrice());
                orderDish.setTotalPrice(calcAmount(orderDish, orderDish.getPrice()));
                //只记入无菜品优惠列表
                result.getNoneDisCountDishes().add(orderDish);
                continue;
            }

            // Example: price 3000, member price 2500 and count 2 give a total of 5000, and 6000 -
            // 5000 = 1000 is added to the savings. A dish without a valid member price saves 0 but
            // still goes to the dish-discount list.
            if (special) {
                //有特定菜品会员优惠，按会员价计算
                orderDish.setActualPrice(getApplicablePrice(orderDish));
                orderDish.setTotalPrice(calcAmount(orderDish, getApplicablePrice(orderDish)));
                dishTotalPrice = dishTotalPrice +
                        calcAmount(orderDish, orderDish.getPrice()) - orderDish.getTotalPrice();
                result.getDishDiscountDishes().add(orderDish);
            } else {
                //无菜品优惠
                orderDish.setActualPrice(orderDish.getPrice());
                orderDish.setTotalPrice(calcAmount(orderDish, orderDish.getPrice()));
                result.getNoneDisCountDishes().add(orderDish);
            }
        }
        return dishTotalPrice;
    }

    private boolean isSpecialDishCampaign(OrderCampaignTO orderCampaignTO) {
        // Special means target type DISH and preference type SPECIAL; a null in either field is
        // not special.
        return orderCampaignTO.getTargetType() != null && orderCampaignTO.getPreferenceType() != null
                && orderCampaignTO.getTargetType().equals(CampaignTargetTypeEnum.DISH.getCode())
                && orderCampaignTO.getPreferenceType().equals(CampaignPreferenceTypeEnum.SPECIAL.getCode());
    }
}
