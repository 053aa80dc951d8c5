package com.dianping.base.push.pushservice;

import android.util.Log;

/**
 * The push SDK's log switch: lines at or above logLevel (android.util.Log levels) are written.
 * initPush sets it from PushConfig.isEnabled().
 */
public class InstallMarker {
    public static int logLevel = Log.INFO;

    public static void log(String tag, String msg) {
        if (Log.DEBUG >= logLevel) {
            Log.d(tag, msg);
        }
    }
}
