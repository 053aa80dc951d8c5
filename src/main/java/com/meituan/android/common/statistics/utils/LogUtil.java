package com.meituan.android.common.statistics.utils;

import android.util.Log;

/**
 * Statistics debug log, off until enabled.
 */
public final class LogUtil {
    private static volatile boolean logEnabled;

    private LogUtil() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static void d(String message) {
        if (logEnabled) {
            Log.d("Statistics", message);
        }
    }
}
