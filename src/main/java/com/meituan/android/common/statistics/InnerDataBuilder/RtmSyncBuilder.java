/*
 * Stamps a payload's inner data with the server time under rtm and, when asked, an stm_sync flag.
 * onBeforeBuild pulls stm_sync off the payload into syncFlag, isEnabled reads it, buildData copies
 * it and onAfterBuild clears it, so the flag lasts one build on the shared instance.
 */
package com.meituan.android.common.statistics.InnerDataBuilder;

import android.content.Context;

import com.meituan.android.common.statistics.utils.ServerTimeUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RtmSyncBuilder extends AbstractDataBuilder {

    private static final String RTM_KEY = "rtm";
    private static final String STM_SYNC_KEY = "stm_sync";

    private boolean syncFlag = false;

    public static RtmSyncBuilder getInstance() {
        return RtmSyncBuilder.InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        static RtmSyncBuilder INSTANCE = new RtmSyncBuilder();
    }


    @Override
    protected void onBeforeBuild(Context context, JSONObject val, JSONObject event, long tm) {
        try {
            if (val != null && val.has(STM_SYNC_KEY)) {
                // The key is removed before the cast, so a non-Boolean value is dropped and
                // throws, leaving syncFlag as it was.
                syncFlag = (Boolean) val.remove(STM_SYNC_KEY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected JSONObject buildData(JSONObject val, JSONObject protoData, JSONObject event, long tm) {
        try {
            try {
                if (protoData != null) {
                    if (ServerTimeUtils.isTimeSynced()) {
                        // Takes a fresh server time rather than the tm argument.
                        protoData.put(RTM_KEY, ServerTimeUtils.getServerTime());
                    }

                    if (syncFlag) {
                        protoData.put(STM_SYNC_KEY, syncFlag);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
        }

        return protoData;
    }

    @Override
    public boolean isEnabled() {
        // For example, with time unsynced but stm_sync true, the inner data gets stm_sync true and
        // no rtm; with neither, no inner-data object is created.
        return enabled && (ServerTimeUtils.isTimeSynced() || syncFlag);
    }

    @Override
    protected void onAfterBuild(Context context, JSONObject protoData) {
        syncFlag = false;
    }
}
