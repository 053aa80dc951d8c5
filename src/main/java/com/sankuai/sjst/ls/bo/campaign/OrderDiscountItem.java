/*
 * Applies a whole-order discount rate taken from any order matcher rule. It writes that rate as
 * the preference value.
 */
package com.sankuai.sjst.ls.bo.campaign;

import com.sankuai.sjst.ls.bo.campaign.rule.AbstractOrderMatcherRule;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;

import java.util.ArrayList;

public class OrderDiscountItem extends AbstractDishCampaignItem {

    private AbstractOrderMatcherRule orderDiscountRule;

    /**
     * 折扣比例  80 -> 8折  75 -> 7.5折
     */
    private Integer discountRate;

    public OrderDiscountItem(String localId, String campaignName, Long campaignId, AbstractOrderMatcherRule orderDiscountRule, Integer discountRate) {
        super(localId, campaignName, campaignId, new ArrayList<>(), new ArrayList<>());
        this.orderDiscountRule = orderDiscountRule;
        // A null rate becomes 100, which on the scale of the field comment (80 means 8折) means no
        // discount.
        this.discountRate = discountRate == null ? 100 : discountRate;
    }


    public OrderCampaignTO doCampaign() {
        // The rate is copied into preferenceValue on every call, so toOrderCampaign always sees
        // the current rate.
        this.preferenceValue = discountRate;
        return toOrderCampaign(orderDiscountRule.toOrderCampaign());
    }
}
