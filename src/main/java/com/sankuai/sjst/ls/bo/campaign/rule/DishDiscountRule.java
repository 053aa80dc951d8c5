/*
 * Prices one order dish under a fixed-percentage dish discount campaign and returns a
 * DishDiscountItem holding the original and discounted price. parseRules must run before match,
 * because match multiplies by preferenceValue, which stays 0 until parseRules copies the rate from
 * the first campaign rule. match checks, in order, that the dish is present and has a SKU and
 * price, has a matchable type, and has a SKU in the superclass's condition range; any failure
 * yields null.
 */
package com.sankuai.sjst.ls.bo.campaign.rule;

import com.sankuai.sjst.ls.bo.campaign.DishDiscountItem;
import com.sankuai.sjst.ls.campaign.matcher.CampaignMatcher;
import com.sankuai.sjst.ls.common.constant.campaign.CampaignPreferenceTypeEnum;
import com.sankuai.sjst.ls.common.constant.campaign.CampaignTargetTypeEnum;
import com.sankuai.sjst.ls.to.order.OrderDishTO;

import java.util.List;

public class DishDiscountRule extends AbstractDishMatcherRule {
    private static final int TARGET_TYPE = CampaignTargetTypeEnum.DISH.getCode();
    private static final int PREFERENCE_TYPE = CampaignPreferenceTypeEnum.DISCOUNT.getCode();
    /**
     * Rate as a percentage of the original price, so 100 charges full price and 80 charges four
     * fifths.
     */
    private int preferenceValue;

    DishDiscountRule() {
        super(TARGET_TYPE, PREFERENCE_TYPE);
    }

    /**
     * Picks this rule class from raw codes; the null checks come first so unboxing the Integer
     * arguments cannot throw.
     */
    public static boolean typeof(Integer targetType, Integer preferenceType) {
        return targetType != null && preferenceType != null && TARGET_TYPE == targetType && PREFERENCE_TYPE == preferenceType;
    }


    @Override
    public DishDiscountItem match(OrderDishTO... orderDishes) {
        DishDiscountItem discountItem = null;
        if (orderDishes == null || orderDishes.length == 0) {
            CampaignMatcher.logger.log("@match - DishDiscountRule 菜品固定折扣 未选择要匹配的菜品 orderDishes: {}", orderDishes);
            return null;
        }
        // Extra dishes are only logged; matching carries on with the first element alone.
        if (orderDishes.length > 1) {
            CampaignMatcher.logger.log("@match - DishDiscountRule 菜品固定折扣 只能匹配1份菜品 默认选择第1份 orderDishes: {}", orderDishes);
            // 只支持1份菜品参加该活动
        }
        OrderDishTO orderDish = orderDishes[0];
        if (orderDish == null) {
            CampaignMatcher.logger.log("@match - DishDiscountRule 菜品固定折扣 选择匹配的菜品为空 orderDishes: {}", orderDishes);
            return null;
        } else if (orderDish.getSkuId() == null || orderDish.getPrice() == null) {
            CampaignMatcher.logger.log("@match - DishDiscountRule 菜品固定折扣 选择匹配的菜品信息缺失 orderDish: {}", orderDish);
            return null;
        }
        if (!isMatchableDishType(orderDish)) {
            return null;
        }
        // A SKU outside the campaign's condition range means this dish gets no discount.
        if (!super.conditionSkuIdRange.contains(orderDish.getSkuId())) {
            return null;
        }
        final Integer originPrice = orderDish.getPrice() == null ? 0 : orderDish.getPrice().intValue();
        // Float math then rounding: price 1999 at rate 85 gives 1699.15, stored as 1699.
        final Integer discountPrice = Math.round(originPrice.floatValue() * preferenceValue / 100f);
        discountItem = new DishDiscountItem(orderDish.getOrderId(), super.getTitle(), super.getCampaignId(), this, preferenceValue, originPrice, discountPrice);
        return discountItem;
    }

    @Override
    public void parseRules() {
        // Superclass parsing runs first, then only the first campaign rule is read for the rate.
        super.parseRules();
        List<CampaignRule> campaignRules = getCampaignRules();
        if (campaignRules == null || campaignRules.size() == 0) {
            CampaignMatcher.logger.log("@parseRules - DishDiscountRule 菜品固定折扣 缺少rule AbstractCampaignRule:{}", this);
            return;
        }
        CampaignRule campaignRule = campaignRules.get(0);
        // A rule without a value falls back to 100, so a match keeps the original price.
        if (campaignRule.getPreferenceValue() == null) {
            this.preferenceValue = 100;
            CampaignMatcher.logger.log("@parseRules - DishDiscountRule 菜品固定折扣 折扣率为空 AbstractCampaignRule:{}", this);
            return;
        }
        this.preferenceValue = campaignRule.getPreferenceValue();
    }
}
