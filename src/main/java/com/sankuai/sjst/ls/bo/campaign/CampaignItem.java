/*
 * Holds the common state of one applied campaign: local id, name, server id, full price,
 * discounted price and preference value. It copies that state onto an order campaign transfer
 * object. Lombok generates a getter for every field.
 */
package com.sankuai.sjst.ls.bo.campaign;

import com.sankuai.sjst.ls.to.order.OrderCampaignTO;
import lombok.Getter;

@Getter
public abstract class CampaignItem {

    /**
     * 本地标识
     */
    String localId;
    /**
     * 优惠活动名称
     */
    final String campaignName;
    /**
     * 支持活动总价
     */
    int price;

    /**
     * 活动server Id
     */
    final Long campaignId;
    /**
     * 实际优惠价
     */
    int actualPrice;

    /**
     * 优惠详细数值
     */
    Integer preferenceValue;

    public CampaignItem(String localId, String campaignName, Long campaignId) {
        this.localId = localId;
        this.campaignName = campaignName;
        this.campaignId = campaignId;
    }

    OrderCampaignTO toOrderCampaign(OrderCampaignTO orderCampaign) {

        orderCampaign.setOrderId(localId);
        // Reduce amount is full price minus actual price. For example, price 1000 and actualPrice
        // 800 give 200. Both ints default to 0 when a subclass never sets them.
        orderCampaign.setReduceAmount(price - actualPrice);
        // A null preferenceValue becomes the text "null" here, because String.valueOf on a null
        // object does not throw.
        orderCampaign.setReduceRule(String.valueOf(preferenceValue));
        orderCampaign.setPreferenceValue(preferenceValue);
        return orderCampaign;
    }
}
