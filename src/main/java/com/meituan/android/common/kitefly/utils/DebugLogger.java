package com.meituan.android.common.kitefly.utils;

import android.util.Log;

import com.meituan.android.common.kitefly.KiteFlyConfig;

public class DebugLogger {
    /**
     * Send a debug log message
     *
     * @param tag This allows you classify and filter log messages
     * @param msg The message you would like logged
     */
    public static int debug(String tag, String msg) {
        if (isLoggable(tag, Log.DEBUG) && KiteFlyConfig.debugEnabled) {
            return Log.d(tag, msg);
        }
        return -1;
    }

    /**
     * Send a debug log message with {@link Throwable}.
     *
     * @param tag This allows you classify and filter log messages
     * @param msg The message you would like logged
     * @param tr The {@link Throwable} you would like logged
     */
    public static int debug(String tag, String msg, Throwable tr) {
        if (isLoggable(tag, Log.DEBUG) && KiteFlyConfig.debugEnabled) {
            return Log.d(tag, msg, tr);
        }
        return -1;
    }

    /**
     * Send a error log message
     *
     * @param tag this allows you classify and filter log messages
     * @param msg the message you would like logged
     */
    public static int error(String tag, String msg) {
        if (isLoggable(tag, Log.ERROR) && KiteFlyConfig.debugEnabled) {
            return Log.e(tag, msg);
        }
        return -1;
    }

    /**
     * Send a error log message with {@link Throwable}.
     *
     * @param tag this allows you classify and filter log messages
     * @param msg the message you would like logged
     * @param tr the {@link Throwable} you would like logged
     */
    public static int error(String tag, String msg, Throwable tr) {
        if (isLoggable(tag, Log.ERROR) && KiteFlyConfig.debugEnabled) {
            return Log.e(tag, msg, tr);
        }

        return -1;
    }

    /**
     * Send information log message
     *
     * @param tag this allows you classify and filter log messages
     * @param msg the message you would like logged
     */
    public static int info(String tag, String msg) {
        if (isLoggable(tag, Log.INFO) && KiteFlyConfig.debugEnabled) {
            return Log.i(tag, msg);
        }
        return -1;
    }

    /**
     * Send information log message with {@link Throwable}
     *
     * @param tag this allows you classify and filter log messages
     * @param msg the message you would like logged
     * @param tr the {@link Throwable} you would like logged
     */
    public static int info(String tag, String msg, Throwable tr) {
        if (isLoggable(tag, Log.INFO) && KiteFlyConfig.debugEnabled) {
            return Log.i(tag, msg, tr);
        }
        return -1;
    }

    /**
     * Send verbose log message.
     *
     * @param tag this allows you classify and filter log messages
     * @param msg the message you would like logged
     */
    public static int verbose(String tag, String msg) {
        if (isLoggable(tag, Log.VERBOSE) && KiteFlyConfig.debugEnabled) {
            return Log.v(tag, msg);
        }
        return -1;
    }

    /**
     * Send verbose log message with {@link Throwable}
     *
     * @param tag this allows you classify and filter log messages
     * @param msg the message you would like logged
     * @param tr the {@link Throwable} you would like logged
     */
    public static int verbose(String tag, String msg, Throwable tr) {
        if (isLoggable(tag, Log.VERBOSE) && KiteFlyConfig.debugEnabled) {
            return Log.v(tag, msg, tr);
        }
        return -1;
    }

    /**
     * Send warn log message.
     *
     * @param tag this allows you classify and filter log messages
     * @param msg the message you would like logged
     */
    public static int warn(String tag, String msg) {
        if (isLoggable(tag, Log.WARN) && KiteFlyConfig.debugEnabled) {
            return Log.w(tag, msg);
        }
        return -1;
    }

    /**
     * Send warn log message with {@link Throwable}.
     *
     * @param tag this allows you classify and filter log messages
     * @param msg the message you would like logged
     * @param tr the {@link Throwable} you would like logged
     */
    public static int warn(String tag, String msg, Throwable tr) {
        if (isLoggable(tag, Log.WARN) && KiteFlyConfig.debugEnabled) {
            return Log.w(tag, msg, tr);
        }
        return -1;
    }

    private static boolean isLoggable(String tag, int level) {
        try {
            return Log.isLoggable(tag, level);
        } catch (Exception e) {

        }
        return false;
    }

    public static final String TAG = "FLY_DEBUG";
}
