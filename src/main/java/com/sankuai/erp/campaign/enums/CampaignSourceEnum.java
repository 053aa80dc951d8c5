package com.sankuai.erp.campaign.enums;

/**
 * 优惠来源: 1 POS, 2 外卖, 3 CRM会员 (大美), 5 POS会员 (小美); the codes of OrderCampaign.SOURCE_*.
 */
public enum CampaignSourceEnum {
    POS(1),
    WM(2),
    VIP_CRM(3),
    VIP_POS(5),
    ;

    private final int source;

    CampaignSourceEnum(int source) {
        this.source = source;
    }

    public int source() {
        return source;
    }
}
