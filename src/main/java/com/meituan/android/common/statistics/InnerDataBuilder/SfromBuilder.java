/*
 * Marks a payload's inner data with use_sfrom set to 1 when the payload carries a true sf flag,
 * through one lazily created shared instance.
 */
package com.meituan.android.common.statistics.InnerDataBuilder;

import org.json.JSONObject;

public class SfromBuilder extends AbstractDataBuilder {

    private static final String SFROM_KEY = "use_sfrom";

    public static SfromBuilder getInstance() {
        return SfromBuilder.InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        static SfromBuilder INSTANCE = new SfromBuilder();
    }

    @Override
    protected boolean isEnabled() {
        return enabled;
    }

    @Override
    protected JSONObject buildData(JSONObject val, JSONObject protoData, JSONObject event, long tm) {
        try {
            try {
                // optBoolean defaults to false, so a missing or non-true sf writes nothing; the sf
                // key itself stays in val.
                if (protoData != null && val.optBoolean("sf", false)) {
                    protoData.put(SFROM_KEY, 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
        }

        return protoData;
    }
}
