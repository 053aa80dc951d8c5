/*
 * Applies a whole-order free campaign straight from its rule, with no dish ids or amounts of its
 * own.
 */
package com.sankuai.sjst.ls.bo.campaign;

import com.sankuai.sjst.ls.bo.campaign.rule.OrderCustomFreeRule;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;

/**
 *  整单免优惠
 *
 */
public class OrderCustomFreeItem extends CampaignItem{

    private OrderCustomFreeRule orderCustomFreeRule;

    public OrderCustomFreeItem(String localId, String campaignName, Long campaignId,OrderCustomFreeRule orderCustomFreeRule) {
        super(localId, campaignName, campaignId);
        this.orderCustomFreeRule=orderCustomFreeRule;
    }
    public OrderCampaignTO doCampaign(){
        // preferenceValue is never set here. The reduce rule therefore becomes the text "null",
        // and the reduce amount comes from the default price fields.
        return toOrderCampaign(this.orderCustomFreeRule.toOrderCampaign());
    }
}
