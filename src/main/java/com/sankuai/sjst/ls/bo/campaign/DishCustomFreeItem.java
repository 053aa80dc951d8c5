/*
 * Frees one or more chosen single dishes by tagging them as both condition and preference dishes.
 * The order campaign is then built from the free rule.
 */
package com.sankuai.sjst.ls.bo.campaign;

import com.sankuai.sjst.ls.bo.campaign.rule.DishCustomFreeRule;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 单品自选免优惠
 *
 */
public class DishCustomFreeItem extends AbstractDishCampaignItem{

    private DishCustomFreeRule dishCustomFreeRule;

    public DishCustomFreeItem(String localId, String campaignName, Long campaignId, DishCustomFreeRule dishCustomFreeRule, Integer itemPrice) {
        super(localId, campaignName, campaignId, new ArrayList<>(), new ArrayList<>());
        this.dishCustomFreeRule = dishCustomFreeRule;
        // A null item price is treated as 0.
        this.price = itemPrice == null ? 0 : itemPrice;
    }

    //  可能有 一到多个 单品匹配成功, 命中后应该是 一到多个单品
    public OrderCampaignTO doCampaign(String... dishIds){
        // actualPrice is never set in this class and stays 0, so the reduce amount written equals
        // the full item price.
        this.conditionDishIds.addAll(Arrays.asList(dishIds));
        this.preferenceDishIds.addAll(Arrays.asList(dishIds));
        return toOrderCampaign(this.dishCustomFreeRule.toOrderCampaign());
    }

    public DishCustomFreeRule getDishCustomFreeRule() {
        return this.dishCustomFreeRule;
    }
}
