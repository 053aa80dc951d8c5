package com.meituan.snare;

/** Supplies the app's own details attached to a crash report for one handler. */
public interface InfoProvider {
    ReportInfo provideInfo(CrashHandler handler);
}
