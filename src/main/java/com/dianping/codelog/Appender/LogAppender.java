package com.dianping.codelog.Appender;

/** One place that code logs go to (logcat, a file, the database). */
public interface LogAppender {
    void info(String level, String tag, String log);

    void error(String level, String tag, String log);

    void init();
}
