package com.meituan.android.common.performance.statistics;

/**
 * A monitor with a start/stop lifecycle. Starting sets up its cache if init has not run;
 * stopping hands what the cache still holds to the reporter.
 */
public class BaseStatistics extends BaseReporter implements Startable {
    private volatile boolean running;

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public boolean start() {
        if (cache == null) {
            init();
        }
        running = true;
        return true;
    }

    @Override
    public boolean stop() {
        running = false;
        if (cache != null) {
            cache.upload(false);
        }
        return true;
    }

    public boolean startMonitoring() {
        return start();
    }

    public boolean stopMonitoring() {
        return stop();
    }

    /**
     * Stops and gives up the cache.
     */
    public void destroy() {
        stop();
        release();
    }
}
