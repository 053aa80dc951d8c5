/*
 * Singleton front for custom metrics. It owns one CustomizeStatistics; start initialises it and
 * sets the started flag, and record forwards each entry straight to it. reset clears the flag and
 * drops the singleton, so the next getInstance builds a new manager with new statistics.
 */
package com.meituan.android.common.performance.statistics.customize;

import java.util.Map;

public class CustomizeManager {

    private static volatile CustomizeManager instance;
    private CustomizeStatistics statistics;
    private boolean started;

    public static CustomizeManager getInstance() {
        if (instance == null) {
            synchronized (CustomizeManager.class) {
                if (instance == null) {
                    instance = new CustomizeManager();
                }
            }
        }
        return instance;
    }

    public static void reset() {
        if (instance != null) {
            instance.started = false;
        }
        instance = null;
    }

    public CustomizeManager() {
        statistics = new CustomizeStatistics();
    }

    public void start() {
        statistics.init();
        started = true;
    }

    public boolean isStarted() {
        return started;
    }

    public void record(String type, Map<String, Object> values, Map<String, Object> tags) {
        // Does not check started, so a call before start reaches statistics whose init has not
        // run.
        statistics.record(type, values, tags);
    }
}
