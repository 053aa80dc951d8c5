package com.meituan.android.common.statistics.cat;

import android.content.Context;

/**
 * Records the start status the app reports (cold or warm start) with the time it came.
 */
public class CatMonitor {
    private static final CatMonitor INSTANCE = new CatMonitor();
    private volatile int startStatus = -1;
    private volatile long startTime;

    public static CatMonitor getInstance() {
        return INSTANCE;
    }

    public void startMonitor(Context context, int status) {
        startStatus = status;
        startTime = System.currentTimeMillis();
    }

    public int getStartStatus() {
        return startStatus;
    }

    public long getStartTime() {
        return startTime;
    }
}
