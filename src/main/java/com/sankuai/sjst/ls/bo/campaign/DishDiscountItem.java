/*
 * Records a fixed single-dish discount whose preference value, full price and discounted price are
 * all supplied up front. One dish is attached per call.
 */
package com.sankuai.sjst.ls.bo.campaign;

import com.sankuai.sjst.ls.bo.campaign.rule.DishDiscountRule;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;

import java.util.ArrayList;

public class DishDiscountItem extends AbstractDishCampaignItem {

    private DishDiscountRule dishDiscountRule;

    public DishDiscountItem(String localId, String campaignName, Long campaignId, DishDiscountRule dishDiscountRule,
                            Integer preferenceValue, Integer itemPrice, Integer discountedPrice) {
        super(localId, campaignName, campaignId, new ArrayList<>(), new ArrayList<>());
        this.dishDiscountRule = dishDiscountRule;
        this.preferenceValue = preferenceValue;
        this.price = itemPrice == null ? 0 : itemPrice;
        // discountedPrice is unboxed into an int field, so it must be non-null, unlike itemPrice,
        // which falls back to 0.
        this.actualPrice = discountedPrice;
    }

    public OrderCampaignTO doCampaign(String dishId) {
        // Each call appends the same id to both lists, so repeated calls accumulate.
        this.conditionDishIds.add(dishId);
        this.preferenceDishIds.add(dishId);
        return toOrderCampaign(this.dishDiscountRule.toOrderCampaign());
    }

    public DishDiscountRule getDishDiscountRule() {
        return this.dishDiscountRule;
    }
}
