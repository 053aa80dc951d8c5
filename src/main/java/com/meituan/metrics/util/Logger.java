package com.meituan.metrics.util;

import android.util.Log;

import com.meituan.metrics.MetricsManager;

/**
 * Logcat output of the metrics SDK; debug and info lines are written only while MetricsManager.debug is on.
 */
public class Logger {
    private static final String TAG = "Metrics";

    public static void log(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (MetricsManager.debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (MetricsManager.debug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
