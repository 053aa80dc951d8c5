package com.sankuai.sjst.ls.common.constant.campaign;

/**
 * 活动类型的维度 1: ORDER, 2: DISH; NONE marks a dish price that no campaign touched.
 */
public enum CampaignTargetTypeEnum {
    NONE(0),
    ORDER(1),
    DISH(2),
    ;

    private int code;

    CampaignTargetTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
