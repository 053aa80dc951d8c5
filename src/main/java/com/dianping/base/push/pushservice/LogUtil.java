package com.dianping.base.push.pushservice;

import android.util.Log;

/** Error lines of the push SDK. */
public class LogUtil {
    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }
}
