package com.sankuai.erp.campaign.enums;

/**
 * 活动类型的维度 1: ORDER, 2: DISH.
 */
public enum CampaignTargetTypeEnum {
    NONE(0),
    ORDER(1),
    DISH(2),
    ;

    private final int type;

    CampaignTargetTypeEnum(int type) {
        this.type = type;
    }

    public int type() {
        return type;
    }

    /**
     * The constant of a code; NONE for an unknown code.
     */
    public static CampaignTargetTypeEnum getTargetType(int type) {
        for (CampaignTargetTypeEnum value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        return NONE;
    }
}
