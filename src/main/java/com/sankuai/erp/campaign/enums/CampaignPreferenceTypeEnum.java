package com.sankuai.erp.campaign.enums;

/**
 * 优惠规则 of a campaign. The codes are those of the order calculation
 * (sjst CampaignPreferenceTypeEnum); NONE marks no campaign and CRM_VIP the app's own wrapper of
 * a member's campaigns, which is flattened into its members before it leaves the app.
 */
public enum CampaignPreferenceTypeEnum {
    NONE(0),
    REDUCTION(1),
    FREE(2),
    DISCOUNT(3),
    COUPON(4),
    SPECIAL(5),
    CUSTOM_FREE(6),
    CUSTOM_DISCOUNT(7),
    SECOND_DISCOUNT(8),
    SECOND_REDUCTION(9),
    POINT(10),
    MULTI_DISCOUNT(11),
    FULL_REDUCTION(12),
    CRM_VIP(13),
    ;

    private final int type;

    CampaignPreferenceTypeEnum(int type) {
        this.type = type;
    }

    public int type() {
        return type;
    }

    /**
     * The constant of a code; NONE for an unknown code.
     */
    public static CampaignPreferenceTypeEnum getType(int type) {
        for (CampaignPreferenceTypeEnum value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        return NONE;
    }
}
