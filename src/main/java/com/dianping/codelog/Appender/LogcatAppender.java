package com.dianping.codelog.Appender;

import android.util.Log;

import com.dianping.codelog.CodeLogger;
import com.dianping.codelog.Utils.AppInfo;

/**
 * Writes log lines to Android logcat, info through Log.i and error through Log.e, only while
 * AppInfo reports the app as debuggable; the level argument is ignored.
 */
public final class LogcatAppender implements LogAppender {

    private static LogcatAppender instance;

    private LogcatAppender() {
    }

    /**
     * Creates the single instance lazily on first call.
     */
    public static LogcatAppender getInstance() {
        if (instance == null) {
            instance = new LogcatAppender();
        }
        return instance;
    }

    @Override
    public void info(String level, String tag, String log) {
        if (AppInfo.isDebuggable(CodeLogger.getContext())) {
            Log.i(tag, log);
        }

    }

    @Override
    public void error(String level, String tag, String log) {
        if (AppInfo.isDebuggable(CodeLogger.getContext())) {
            Log.e(tag, log);
        }

    }

    @Override
    public void init() {

    }
}
