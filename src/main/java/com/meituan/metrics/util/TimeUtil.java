package com.meituan.metrics.util;

import android.os.Build;
import android.os.Process;
import android.os.SystemClock;

/**
 * Wall-clock times in milliseconds, and the moment the process started.
 */
public class TimeUtil {
    private static final long CLASS_LOAD_TIME = System.currentTimeMillis();

    public static long now() {
        return System.currentTimeMillis();
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * The process start as wall-clock time; before API 24 the moment this class was loaded.
     */
    public static long getAppStartupTime() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            long sinceStart = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime();
            if (sinceStart >= 0) {
                return System.currentTimeMillis() - sinceStart;
            }
        }
        return CLASS_LOAD_TIME;
    }
}
