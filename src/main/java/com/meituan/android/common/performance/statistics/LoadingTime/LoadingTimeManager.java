/*
 * Singleton that owns at most one global page tracker. Start creates and initializes the tracker
 * under the page name the calculator currently reports. Stop folds the calculator's summed segment
 * total into the tracker, submits it and discards it. The started flag shows whether start has run
 * since the last stop or destroy.
 */
package com.meituan.android.common.performance.statistics.LoadingTime;

/**
 * {@link LoadingTimeManager} manages and manipulate all start/stop times of
 * the global page load timer.
 *
 */
public class LoadingTimeManager {

    private static volatile LoadingTimeManager instance;

    private volatile GlobalPageTracker timer;

    // Whether the global page load timer has been started.
    private boolean started;

    public static LoadingTimeManager getInstance() {

        if (instance == null) {
            synchronized (LoadingTimeTracker.class) {
                if (instance == null) {
                    instance = new LoadingTimeManager();
                }
            }
        }

        return instance;
    }

    public static void destroy() {
        LoadingTimeManager manager = LoadingTimeManager.getInstance();
        if (manager != null) {
            manager.started = false;
            if (manager.timer != null) {
                manager.timer.release();
                manager.timer = null;
            }
        }
        instance = null;
    }

    public void start() {
        started = true;
        if (timer == null) {
            timer = new GlobalPageTracker(LoadingTimeCalculator.getPageName());
            timer.init();
        }
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * mergeGlobalLoad must run before flush so that the submitted gLoad reflects the summed
     * segments when that total is positive. Calling stop with no tracker leaves started unchanged.
     */
    public void stop() {
        if (timer != null) {
            timer.mergeGlobalLoad();
            timer.flush();
            timer = null;
            started = false;
        }
    }
}
