/*
 * Feature names that FeatureSwitch compares exactly and case-sensitively with each loaded name;
 * each key turns on its matching flag.
 */
package com.sankuai.erp.waiter.base;

public interface WaiterFeatureKeys {
    public static final String mergeTableKey = "merge_table";
    public static final String tempDishKey = "temp_dish";
    public static final String campaignDishKey = "campaign_dish";
    public static final String oldComboKey = "old_combo";
    public static final String memberCenterKey = "member_center";
    public static final String fullReduceKey = "full_reduce";
    public static final String chargeQuitKey = "charge_quit";
}
