package com.sankuai.erp.waiter.campaign.enums;

/**
 * What a dish campaign does to the dishes it targets.
 */
public enum DishCampaignTypeEnum {
    /** No dish campaign. */
    NONE,
    /** A discount on the dish price. */
    DISCOUNT,
    /** The dish is free. */
    FREE,
    /** A second-portion discount or reduction. */
    PREFERENCE
}
