/*
 * Describes an order-level spend-threshold reduction: the reduction reached now, the next
 * reduction and a difference value. Lombok @Data generates accessors, equals, hashCode and
 * toString for these fields.
 */
package com.sankuai.sjst.ls.bo.campaign;

import com.sankuai.sjst.ls.bo.campaign.rule.FullReduceOrderRule;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;
import lombok.Data;

import java.util.ArrayList;

@Data
public class FullReduceItem extends AbstractDishCampaignItem {

    private Integer conditionCount;

    private FullReduceOrderRule fullReduceOrderRule;

    /**
     * 当前满减的优惠
     */
    private Integer currentReduction;

    private Integer nextReduction;

    private Integer difference;

    public FullReduceItem(String campaignName, Long campaignId, FullReduceOrderRule fullReduceOrderRule, Integer currentReduction, Integer nextReduction, Integer difference, Integer conditionCount) {
        // No local id is supplied. An empty string is passed, and toOrderCampaign writes it as the
        // order id.
        super("", campaignName, campaignId, new ArrayList<>(), new ArrayList<>());
        this.fullReduceOrderRule = fullReduceOrderRule;
        this.currentReduction = currentReduction;
        this.nextReduction = nextReduction;
        this.difference = difference;
        this.conditionCount = conditionCount;
    }

    public OrderCampaignTO doCampaign() {
        // Only currentReduction reaches the order campaign, as preference value and reduce rule
        // text. nextReduction and difference are not written there.
        this.preferenceValue = currentReduction;
        return toOrderCampaign(this.fullReduceOrderRule.toOrderCampaign());
    }
}
