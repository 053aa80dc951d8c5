/*
 * Member options sent from the POS for an order: whether member prices apply, the chosen member
 * campaign, coupons and points used.
 */
package com.sankuai.erp.campaign.bean.param;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * vipCampaignId is a boxed Long, so it may be null, unlike the primitive campaignId fields.
 */
@Setter
@Getter
@ToString
@EqualsAndHashCode
public class OrderVipFromPosParam {
    /**
     * 是否使用会员价格
     */
    private boolean useVipPrice;
    /**
     * 享受的会员活动ID
     */
    private Long vipCampaignId;
    /**
     * 会员券参数列表
     */
    private List<VipCouponParam> couponParamList;
    /**
     * 会员积分使用情况
     */
    private VipPointParam pointParam;
}
