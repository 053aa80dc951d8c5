package com.meituan.android.common.statistics.utils;

import android.util.Log;

/**
 * Error log of the statistics SDK.
 */
public final class ErrorLog {
    private ErrorLog() {
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
