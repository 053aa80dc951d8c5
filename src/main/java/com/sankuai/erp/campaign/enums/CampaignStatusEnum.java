package com.sankuai.erp.campaign.enums;

/**
 * 活动状态: 1 暂存, 2 下单.
 */
public enum CampaignStatusEnum {
    STORAGE(1),
    PLACE(2),
    ;

    private final int status;

    CampaignStatusEnum(int status) {
        this.status = status;
    }

    public int status() {
        return status;
    }
}
