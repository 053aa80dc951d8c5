package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Xiaomi push client facade (vendor push SDK, not public; obfuscated name as
 * called). a(...) registers the app with the vendor channel; here it records the credentials,
 * as no Xiaomi push service runs on this device.
 */
public class k {
    static String appId;
    static String appKey;

    public static void a(Context context, String id, String key) {
        appId = id;
        appKey = key;
        Log.d("MiPush", "register " + id + " for " + context.getPackageName());
    }
}
