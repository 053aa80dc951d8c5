/*
 * Holds SharedPreferences key names, and UserSessionManager uses the device id, poi id, poi name
 * and master-pos keys.
 */
package com.sankuai.erp.domain;

public class PreferenceKeys {
    public static final String CURRENT_POI_ID = "current_poi_id";
    public static final String CURRENT_POI_NAME = "current_poiname";
    public static final String CURRENT_TENANT_ID = "current_tenant_id";
    public static final String DEVICE_ID = "device_id";
    public static final String IS_MASTER_POS = "is_master_pos";

    public PreferenceKeys() {
    }
}
