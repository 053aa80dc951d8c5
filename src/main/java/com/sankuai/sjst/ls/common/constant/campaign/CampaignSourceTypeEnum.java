package com.sankuai.sjst.ls.common.constant.campaign;

/**
 * 优惠来源 1POS; 2外卖; 3CRM会员优惠; 5POS会员优惠 (the codes of OrderCampaign.SOURCE_*).
 */
public enum CampaignSourceTypeEnum {
    SOURCE_POS(1),
    SOURCE_WM(2),
    DAMEI_CRM_VIP(3),
    XIAOMEI_CRM_VIP(5),
    ;

    private int code;

    CampaignSourceTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
