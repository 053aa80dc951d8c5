package com.meituan.snare;

/** Receives each crash a handler reports. */
public interface Reporter {
    void report(CrashReport crashReport);
}
