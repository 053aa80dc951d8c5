/*
 * Records a discount on a second dish, pairing one condition dish with one preference dish per
 * call. Prices and the rate are given at construction.
 */
package com.sankuai.sjst.ls.bo.campaign;

import com.sankuai.sjst.ls.bo.campaign.rule.DishSecondDiscountRule;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;
import lombok.Getter;

import java.util.ArrayList;

public class DishSecondDiscountItem extends AbstractDishCampaignItem {

    private DishSecondDiscountRule dishSecondDiscount;

    @Getter
    private Integer discountRate;

    public DishSecondDiscountItem(String localId, String campaignName, Long campaignId, DishSecondDiscountRule dishSecondDiscount,
                                  Integer preferenceValue, Integer itemPrice, Integer discountedPrice) {
        super(localId, campaignName, campaignId, new ArrayList<>(), new ArrayList<>());
        this.preferenceValue=preferenceValue;
        this.dishSecondDiscount = dishSecondDiscount;
        // discountRate is set from the same value as preferenceValue, so both hold the same
        // number.
        this.discountRate = preferenceValue;
        // Both Integers are unboxed into int fields here, so neither may be null.
        this.price = itemPrice;
        this.actualPrice = discountedPrice;
    }

    public OrderCampaignTO doCampaign(String conditionDishId, String preferenceDishId) {
        // Each call appends one pair. Repeated calls keep the condition and preference lists
        // aligned by position.
        this.conditionDishIds.add(conditionDishId);
        this.preferenceDishIds.add(preferenceDishId);
        return toOrderCampaign(this.dishSecondDiscount.toOrderCampaign());
    }
}
