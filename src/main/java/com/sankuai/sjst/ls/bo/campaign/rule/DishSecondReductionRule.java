/*
 * Takes a fixed amount off one order dish for a second-item campaign and reports the result as a
 * DishSecondReductionItem. parseRules reads the reduction amount from the first campaign rule's
 * preference value. match subtracts that amount from the dish price without going below zero.
 * toOrderCampaign stamps the dish target and second-reduction preference codes onto the record
 * built by the superclass.
 */
package com.sankuai.sjst.ls.bo.campaign.rule;

import com.sankuai.sjst.ls.bo.campaign.DishSecondReductionItem;
import com.sankuai.sjst.ls.campaign.matcher.CampaignMatcher;
import com.sankuai.sjst.ls.common.constant.campaign.CampaignPreferenceTypeEnum;
import com.sankuai.sjst.ls.common.constant.campaign.CampaignTargetTypeEnum;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;
import com.sankuai.sjst.ls.to.order.OrderDishTO;

import java.util.List;

public class DishSecondReductionRule extends AbstractDishMatcherRule {
    private static final int TARGET_TYPE = CampaignTargetTypeEnum.DISH.getCode();
    private static final int PREFERENCE_TYPE = CampaignPreferenceTypeEnum.SECOND_REDUCTION.getCode();

    /**
     * Amount subtracted from the dish price, in the same units as the price; 0 when the rule has
     * no value.
     */
    private int preferencePrice; // 减免金额

    DishSecondReductionRule(){
        super(TARGET_TYPE, PREFERENCE_TYPE);
    }

    public static boolean typeof(Integer targetType, Integer preferenceType) {
        return targetType != null && preferenceType != null && TARGET_TYPE == targetType && PREFERENCE_TYPE == preferenceType;
    }

    @Override
    public DishSecondReductionItem match(OrderDishTO... orderDishes) {
        DishSecondReductionItem reductionItem = null;
        // A null array returns null silently, whereas an empty one is logged first.
        if (orderDishes == null) {
            return reductionItem;
        }

        if (orderDishes.length == 0) {
            CampaignMatcher.logger.log("@match - DishSecondReductionRule 菜品第二份优惠 未选择要匹配的菜品 orderDishes: {}", orderDishes);
            return null;
        }

        if (orderDishes.length > 1) {
            CampaignMatcher.logger.log("@match - DishSecondReductionRule 菜品第二份优惠 只能匹配1份菜品 默认选择第1份 orderDishes: {}", orderDishes);
            // 只支持1份菜品参加该活动
        }
        // Only the first dish takes part; any others were just logged.
        OrderDishTO matchedOrderDish = orderDishes[0];
        if (matchedOrderDish == null) {
            CampaignMatcher.logger.log("@match - DishSecondReductionRule 菜品第二份优惠 选择匹配的菜品为空 orderDishes: {}", orderDishes);
            return null;
        }

        if (!isMatchableDishType(matchedOrderDish)) {
            return null;
        }

        // Dishes whose SKU is outside the condition range get no reduction.
        if (!super.conditionSkuIdRange.contains(matchedOrderDish.getSkuId())) {
            // 菜品未包括在参加活动菜品范围内
            return null;
        }

        // A null price counts as 0, so the pay price then becomes 0 as well.
        Integer oldPrice = matchedOrderDish.getPrice() == null ? 0 : matchedOrderDish.getPrice().intValue();
        // Clamped at zero: price 1500 with reduction 500 pays 1000, while a reduction of 2000 pays
        // 0, not -500.
        Integer payPrice = Math.max(oldPrice - preferencePrice, 0);
        reductionItem = new DishSecondReductionItem(matchedOrderDish.getOrderId(), super.getTitle(), super.getCampaignId(),
                this, preferencePrice, oldPrice, payPrice);

        return reductionItem;
    }

    @Override
    public void parseRules() {
        super.parseRules();

        // Only the first campaign rule supplies the reduction amount.
        List<CampaignRule> campaignRules = getCampaignRules();
        if (campaignRules == null || campaignRules.size() == 0) {
            CampaignMatcher.logger.log("@parseRules - DishSecondReductionRule 菜品第二份折扣 缺少rule AbstractCampaignRule:{}", this);
            return;
        }
        CampaignRule campaignRule = campaignRules.get(0);
        // A missing amount becomes 0, so a matched dish still pays its full price.
        if (campaignRule.getPreferenceValue() == null) {
            this.preferencePrice = 0;
            CampaignMatcher.logger.log("@parseRules - DishSecondReductionRule 菜品第二份折扣 减免金额为空 AbstractCampaignRule:{}", this);
            return;
        }
        this.preferencePrice = campaignRule.getPreferenceValue();
    }

    @Override
    public OrderCampaignTO toOrderCampaign() {
        OrderCampaignTO orderCampaignTO = super.toOrderCampaign();
        // Overwrites the type codes so the record carries this rule's codes whatever the
        // superclass set.
        orderCampaignTO.setTargetType(TARGET_TYPE);
        orderCampaignTO.setPreferenceType(PREFERENCE_TYPE);
        return orderCampaignTO;
    }
}
