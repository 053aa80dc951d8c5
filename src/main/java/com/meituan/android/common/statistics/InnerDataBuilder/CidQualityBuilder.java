/*
 * Moves the top-level cid_quality value of a payload into its inner-data object, through one
 * lazily created shared instance.
 */
package com.meituan.android.common.statistics.InnerDataBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class CidQualityBuilder extends AbstractDataBuilder {

    private static final String CID_QUALITY_KEY = "cid_quality";

    public static CidQualityBuilder getInstance() {
        return CidQualityBuilder.InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        static CidQualityBuilder INSTANCE = new CidQualityBuilder();
    }

    @Override
    protected boolean isEnabled() {
        return enabled;
    }

    @Override
    protected JSONObject buildData(JSONObject val, JSONObject protoData, JSONObject event, long tm) {
        if (protoData != null && val != null) {
            try {
                try {
                    // optInt yields 0 when the key is missing or not numeric, so an enabled build
                    // always writes cid_quality; for example {"cid_quality":3} becomes
                    // {"lx_inner_data":{"cid_quality":3}} once the removal below runs.
                    protoData.put(CID_QUALITY_KEY, val.optInt(CID_QUALITY_KEY));
                    val.remove(CID_QUALITY_KEY);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Throwable e) {
            }
        }

        return protoData;
    }
}
