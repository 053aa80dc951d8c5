package com.meizu.cloud.pushsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Meizu push API (vendor push SDK, not public). register asks the vendor
 * service for a push id; no Meizu service runs here, so the request is only logged.
 */
public class PushManager {
    public static void register(Context context, String appId, String appKey) {
        Log.d("MzPush", "register " + appId + " for " + context.getPackageName());
    }
}
