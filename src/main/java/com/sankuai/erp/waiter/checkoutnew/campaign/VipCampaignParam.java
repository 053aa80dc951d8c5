package com.sankuai.erp.waiter.checkoutnew.campaign;

import lombok.Builder;
import lombok.Data;

@Data
public class VipCampaignParam {

    /**
     * -1 is the default campaignId when no campaign is chosen.
     */
    public static final long NO_POINT = -1;

    /**
     * 是否使用会员价
     */
    private boolean isUseVipPrice;

    /**
     * 会员营销活动id
     */
    private long campaignId = NO_POINT;

    /*积分使用数量*/
    private int point;


    /**
     * Lombok builds a builder from this constructor; the builder below starts campaignId at NO_POINT,
     * so a builder that skips campaignId passes NO_POINT.
     */
    @Builder
    public VipCampaignParam(boolean isUseVipPrice, long campaignId, int point) {
        this.isUseVipPrice = isUseVipPrice;
        this.campaignId = campaignId;
        this.point = point;
    }

    public static class VipCampaignParamBuilder {
        private long campaignId = NO_POINT;
    }
}
