package com.meituan.android.common.statistics.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * Debug output of the statistics SDK: on in a debuggable app or once the log is enabled.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static boolean isEnabled(Context context) {
        return LogUtil.isLogEnabled()
                || (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** level 0 debug, 1 warning, 2 error; type tags the SDK part the line comes from. */
    public static void log(int level, int type, String message) {
        int priority = level >= 2 ? Log.ERROR : level == 1 ? Log.WARN : Log.DEBUG;
        Log.println(priority, "Statistics-" + type, message);
    }
}
