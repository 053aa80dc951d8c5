/*
 * Singleton front end for traffic measurement. start creates and starts a new TrafficStatistics
 * and sets enabled; page calls are passed on only while enabled. startPage posts a new page
 * baseline and then the page name, snapshotPage marks a reading during the page, and flush reports
 * page and session traffic. release turns the manager off, stops the statistics and clears the
 * singleton.
 */
package com.meituan.android.common.performance.statistics.traffic;

public class TrafficStatisticsManager {

    private boolean enabled;
    private TrafficStatistics statistics;

    private static volatile TrafficStatisticsManager instance;

    public static TrafficStatisticsManager getInstance() {
        if (instance == null) {
            synchronized (TrafficStatisticsManager.class) {
                if (instance == null) {
                    instance = new TrafficStatisticsManager();
                }
            }
        }
        return instance;
    }

    /**
     * Static, so it also clears the instance; the next getInstance returns a new manager that
     * stays off until start is called.
     */
    public static void release() {
        if (instance != null) {
            instance.enabled = false;
            if (instance.statistics != null) {
                instance.statistics.stop();
            }
        }
        instance = null;
    }

    public void start() {
        // Each call builds a new TrafficStatistics with its own handler and baselines.
        statistics = new TrafficStatistics();
        statistics.start();
        enabled = true;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void startPage(String pageName) {
        if (enabled && statistics != null) {
            // Both messages go to the same handler, so the baseline reset runs before the name
            // change.
            statistics.startMonitoring();
            statistics.setPageName(pageName);
        }
    }

    public void snapshotPage(String pageName) {
        if (enabled && statistics != null) {
            statistics.snapshotPage(pageName);
        }
    }

    public void flush() {
        if (enabled && statistics != null) {
            statistics.stopMonitoring();
        }
    }

    public void recordLargePicture(String url, int picSize, String page) {
        // Checks only enabled, so picture sizes are counted and reported only after start.
        if (!enabled) {
            return;
        }
        LargePictureReporter.getInstance().record(url, picSize, page);
    }
}
