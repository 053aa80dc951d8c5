package com.huawei.android.pushagent.api;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Huawei push API (vendor push SDK, not public). requestToken asks the vendor
 * service for a token, which comes back as a broadcast; no Huawei service runs here, so the
 * request is only logged.
 */
public class PushManager {
    public static void requestToken(Context context) {
        Log.d("HwPush", "requestToken for " + context.getPackageName());
    }
}
