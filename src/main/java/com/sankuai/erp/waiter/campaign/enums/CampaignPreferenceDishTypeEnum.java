package com.sankuai.erp.waiter.campaign.enums;

/**
 * How a campaign rule names a dish: 1 by sku id, 2 by spu id.
 */
public enum CampaignPreferenceDishTypeEnum {
    SKU(1),
    SPU(2);

    private final int type;

    CampaignPreferenceDishTypeEnum(int type) {
        this.type = type;
    }

    public int type() {
        return type;
    }

    /** The dish type of a code, or null for an unknown one. */
    public static CampaignPreferenceDishTypeEnum getType(int type) {
        for (CampaignPreferenceDishTypeEnum value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        return null;
    }
}
