/*
 * Wraps Logcat info and error calls so they print only when the app behind CodeLogger.getContext()
 * is debuggable; in release builds, or with no context, every call does nothing.
 */
package com.dianping.codelog.Utils;

import android.util.Log;

import com.dianping.codelog.CodeLogger;

public class CodelogLogger {

    public static void info(String tag, String msg) {
        if (AppInfo.isDebuggable(CodeLogger.getContext())) {
            Log.i(tag, msg);
        }
    }

    public static void info(String tag, String msg, Throwable t) {
        if (AppInfo.isDebuggable(CodeLogger.getContext())) {
            Log.i(tag, msg, t);
        }
    }

    public static void error(String tag, String msg) {
        if (AppInfo.isDebuggable(CodeLogger.getContext())) {
            Log.e(tag, msg);
        }
    }
}
