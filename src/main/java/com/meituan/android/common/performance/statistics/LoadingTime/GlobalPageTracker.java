package com.meituan.android.common.performance.statistics.LoadingTime;

public class GlobalPageTracker extends PageLoadTracker {

    public GlobalPageTracker(String pageName) {
        super(pageName);
    }

    /**
     * Replaces the timestamps with the calculator total, e.g. total 800 gives gLoad 800 and tLoad
     * 0. A zero total leaves them untouched.
     */
    public void mergeGlobalLoad() {
        long totalLoad = LoadingTimeCalculator.computeTotalLoad();
        if (totalLoad > 0) {
            // A non-zero start time makes the submitted gLoad equal the total load.
            startTime = 1;
            renderTime = startTime + totalLoad;
            lastTime = 0;
        }
    }
}
