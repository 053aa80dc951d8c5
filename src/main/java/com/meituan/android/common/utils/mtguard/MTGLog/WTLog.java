/*
 * Writes messages to Android logcat by mapping each LogLevel to the matching android.util.Log
 * call. Every package-level entry point goes through printChunked. A message longer than 4000
 * characters is therefore written as several entries one after another, all with the same tag and
 * level.
 */
package com.meituan.android.common.utils.mtguard.MTGLog;

import android.util.Log;

public class WTLog {

    enum LogLevel {
        info,
        debug,
        error,
        verbose,
        warning
    }

    /**
     * A level that matches none of the branches, such as null, falls through to the final else and
     * is logged at info.
     */
    private static void printWithLevel(String tag, String string, LogLevel level) {
        if (level == LogLevel.debug) {
            Log.d(tag, string);
        } else if (level == LogLevel.info) {
            Log.i(tag, string);
        } else if (level == LogLevel.error) {
            Log.e(tag, string);
        } else if (level == LogLevel.verbose) {
            Log.v(tag, string);
        } else if (level == LogLevel.warning) {
            Log.w(tag, string);
        } else {
            Log.i(tag, string);
        }
    }

    // Splits long messages into pieces of at most chunkSize characters.
    private static void printChunked(String tag, String msg, LogLevel level) {
        // Example: a 9500-character message is written as the pieces [0,4000), [4000,8000) and
        // [8000,9500).
        final int chunkSize = 4000;
        // A message of exactly 4000 characters goes out in one call, and a null msg throws
        // NullPointerException here.
        if (msg.length() > chunkSize) {
            for (int i = 0; i < msg.length(); i += chunkSize) {
                // The last piece ends at msg.length(), so substring never runs past the end of the
                // message.
                if (i + chunkSize < msg.length())
                    printWithLevel(tag, msg.substring(i, i + chunkSize), level);
                else
                    printWithLevel(tag, msg.substring(i, msg.length()), level);
            }
        } else
            printWithLevel(tag, msg, level);
    }

    static void logInfo(String tag, String msg) {
        printChunked(tag, msg, LogLevel.info);
    }

    static void logDebug(String tag, String msg) {
        printChunked(tag, msg, LogLevel.debug);
    }

    static void logError(String tag, String msg) {
        printChunked(tag, msg, LogLevel.error);
    }

    static void logWarning(String tag, String msg) {
        printChunked(tag, msg, LogLevel.warning);
    }

    static void logVerbose(String tag, String msg) {
        printChunked(tag, msg, LogLevel.verbose);
    }
}
