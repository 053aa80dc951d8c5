/*
 * Applies a cashier-entered whole-order discount percentage. Only the percentage is recorded on
 * the order campaign.
 */
package com.sankuai.sjst.ls.bo.campaign;

import com.sankuai.sjst.ls.bo.campaign.rule.OrderCustomDiscountRule;
import com.sankuai.sjst.ls.to.order.OrderCampaignTO;

/**
 *  整单折扣 打xx折
 *
 */
public class OrderCustomDiscountItem extends CampaignItem{
    private OrderCustomDiscountRule orderCustomDiscountRule;


    public OrderCustomDiscountItem(String localId, String campaignName, Long campaignId, OrderCustomDiscountRule orderCustomDiscountRule) {
        super(localId, campaignName, campaignId);
        this.orderCustomDiscountRule = orderCustomDiscountRule;
    }

    public OrderCampaignTO doCampaign(int discountPercent){
        // price and actualPrice are never set in this class, so the reduce amount written is
        // whatever those fields hold, 0 by default.
        this.preferenceValue = discountPercent;
        // OrderCampaign 补全
        return toOrderCampaign(this.orderCustomDiscountRule.toOrderCampaign());
    }
}
