/*
 * Prices one order dish under a second-item percentage discount campaign and returns a
 * DishSecondDiscountItem with its original and discounted price. The caller passes the dish to be
 * discounted, and match does not count units. parseRules must run first to load preferenceValue
 * from the first campaign rule. match then checks the dish's fields, type and condition SKU range
 * before applying the rate.
 */
package com.sankuai.sjst.ls.bo.campaign.rule;

import com.sankuai.sjst.ls.bo.campaign.DishSecondDiscountItem;
import com.sankuai.sjst.ls.campaign.matcher.CampaignMatcher;
import com.sankuai.sjst.ls.common.constant.campaign.CampaignPreferenceTypeEnum;
import com.sankuai.sjst.ls.common.constant.campaign.CampaignTargetTypeEnum;
import com.sankuai.sjst.ls.to.order.OrderDishTO;

import java.util.List;

public class DishSecondDiscountRule extends AbstractDishMatcherRule {
    private static final int TARGET_TYPE = CampaignTargetTypeEnum.DISH.getCode();
    private static final int PREFERENCE_TYPE = CampaignPreferenceTypeEnum.SECOND_DISCOUNT.getCode();
    /**
     * Percentage of the original price to charge; 0 until parseRules runs, and 100 when the rule
     * carries no value.
     */
    private int preferenceValue;

    DishSecondDiscountRule() {
        super(TARGET_TYPE, PREFERENCE_TYPE);
    }

    /**
     * Null checks precede the int comparisons so unboxing never sees null.
     */
    public static boolean typeof(Integer targetType, Integer preferenceType) {
        return targetType != null && preferenceType != null && TARGET_TYPE == targetType && PREFERENCE_TYPE == preferenceType;
    }


    @Override
    public DishSecondDiscountItem match(OrderDishTO... orderDishes) {
        DishSecondDiscountItem discountItem = null;
        if (orderDishes == null || orderDishes.length == 0) {
            CampaignMatcher.logger.log("@match - DishSecondDiscountRule 菜品第二份折扣 未选择要折扣的菜品 orderDishes: {}", orderDishes);
            return null;
        }
        // Only the first element is ever priced; the rest are ignored after logging.
        if (orderDishes.length > 1) {
            // 只支持1份菜品参加该活动
            CampaignMatcher.logger.log("@match - DishSecondDiscountRule 菜品第二份折扣 只能匹配1份菜品 默认选择第1份 orderDishes: {}", orderDishes);
        }
        OrderDishTO orderDish = orderDishes[0];
        // Missing price or SKU ends matching with null before the type and range checks.
        if (orderDish == null || orderDish.getPrice() == null || orderDish.getSkuId() == null) {
            CampaignMatcher.logger.log("@match - DishSecondDiscountRule 菜品第二份折扣 选择折扣的菜品信息缺失 orderDish: {}", orderDish);
            return null;
        }
        if (!isMatchableDishType(orderDish)) {
            return null;
        }
        // A SKU outside the condition range means no second-item discount.
        if (!super.conditionSkuIdRange.contains(orderDish.getSkuId())) {
            return null;
        }
        final Integer originPrice = orderDish.getPrice() == null ? 0 : orderDish.getPrice().intValue();
        // Example: price 2500 at rate 50 gives 1250; price 999 at rate 33 gives 329.67, rounded to
        // 330.
        final Integer discountPrice = Math.round(originPrice.floatValue() * preferenceValue / 100f);
        discountItem = new DishSecondDiscountItem(orderDish.getOrderId(), super.getTitle(), super.getCampaignId(),
                this, preferenceValue, originPrice, discountPrice);
        return discountItem;
    }

    @Override
    public void parseRules() {
        // After superclass parsing, only the first campaign rule supplies the rate.
        super.parseRules();
        List<CampaignRule> campaignRules = getCampaignRules();
        if (campaignRules == null || campaignRules.size() == 0) {
            CampaignMatcher.logger.log("@parseRules - DishSecondDiscountRule 菜品第二份折扣 缺少rule AbstractCampaignRule:{}", this);
            return;
        }
        CampaignRule campaignRule = campaignRules.get(0);
        // Without a value the rate defaults to 100, meaning no discount is applied.
        if (campaignRule.getPreferenceValue() == null) {
            this.preferenceValue = 100;
            CampaignMatcher.logger.log("@parseRules - DishSecondDiscountRule 菜品第二份折扣 折扣率为空 AbstractCampaignRule:{}", this);
            return;
        }
        this.preferenceValue = campaignRule.getPreferenceValue();
    }

}
