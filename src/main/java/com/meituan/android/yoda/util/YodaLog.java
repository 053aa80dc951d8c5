/*
 * Writes error-priority messages under a "yoda_"-prefixed tag only after enableDebug has been
 * called; debug output is off by default and, with no way to switch it back off, stays on for the
 * rest of the process.
 */
package com.meituan.android.yoda.util;

import android.util.Log;

public final class YodaLog {

    private static final String LOG_PREFIX = "yoda_";

    private static boolean logEnabled = true;

    private static boolean debugEnabled = false;

    public static void enableDebug() {
        debugEnabled = true;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void logError(String tag, String message) {
        if (isDebugEnabled()) {
            Log.println(Log.ERROR, LOG_PREFIX + tag, message);
        }
    }

    public static void logDebug(String tag, String message) {
        if (isDebugEnabled()) {
        }
    }

    public static void logErrorIfDebug(String tag, String message) {
        if (logEnabled && isDebugEnabled()) {
            Log.println(Log.ERROR, LOG_PREFIX + tag, message);
        }
    }

}
