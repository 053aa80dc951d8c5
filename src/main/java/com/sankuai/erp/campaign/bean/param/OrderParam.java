/*
 * Order-level input for campaign calculation: the order ID, the paid total, a manual reduction
 * with its reason and campaign ID, and member campaigns.
 */
package com.sankuai.erp.campaign.bean.param;

import com.sankuai.erp.campaign.bean.Campaign;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@ToString
@EqualsAndHashCode
public class OrderParam {
    /**
     * Fields are public but also get Lombok accessors; equals and hashCode compare all six fields.
     */
    public String orderId;
    /**
     * 订单实收总价
     */
    public int amount;
    /**
     * 手工打折原因
     */
    public String campaignReason;
    /**
     * 手工减免
     */
    public int customDiscount;
    /**
     * 手工打折活动ID
     */
    public long campaignId;
    /**
     * 会员活动列表
     */
    public List<Campaign> crmCampaignList;
}
