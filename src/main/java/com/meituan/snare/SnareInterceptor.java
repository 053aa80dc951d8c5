package com.meituan.snare;

/** Decides, per crash and handler, whether the crash is reported (e.g. a daily limit). */
public interface SnareInterceptor {
    boolean shouldReport(int type, Thread thread, Throwable throwable, CrashHandler handler);
}
