/*
 * Records a fixed reduction on a second dish, pairing one condition dish with one preference dish
 * per call. Prices and the reduction are supplied at construction.
 */
package com.sankuai.sjst.ls.bo.campaign;

import com.sankuai.sjst.ls.bo.campaign.rule.DishSecondReductionRule;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;
import lombok.Getter;

import java.util.ArrayList;

public class DishSecondReductionItem extends AbstractDishCampaignItem {

    private DishSecondReductionRule dishSecondReduction;

    @Getter
    private Integer reductionPrice;

    public DishSecondReductionItem(String localId, String campaignName, Long campaignId, DishSecondReductionRule dishSecondReduction,
                                   Integer preferenceValue, Integer itemPrice, Integer discountedPrice ) {
        super(localId, campaignName, campaignId,  new ArrayList<>(), new ArrayList<>());
        this.preferenceValue=preferenceValue;
        this.dishSecondReduction = dishSecondReduction;
        // reductionPrice is set from the same value as preferenceValue.
        this.reductionPrice = preferenceValue;
        // itemPrice and discountedPrice are unboxed into ints without a null check, so both must
        // be non-null.
        this.price = itemPrice;
        this.actualPrice = discountedPrice;
    }

    public OrderCampaignTO doCampaign(String conditionDishId, String preferenceDishId) {
        // Each call appends one pair, keeping the two lists aligned by position.
        this.conditionDishIds.add(conditionDishId);
        this.preferenceDishIds.add(preferenceDishId);
        return toOrderCampaign(this.dishSecondReduction.toOrderCampaign());
    }
}
