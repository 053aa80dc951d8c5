/*
 * Singleton wrapper that forwards init and start to the single ANR monitor created in its
 * constructor. Release stops and releases that monitor and clears the singleton. Refresh does the
 * same when the configuration disables ANR monitoring.
 */
package com.meituan.android.common.performance.statistics.anr;

import com.meituan.android.common.performance.common.CommonConfig;
import com.meituan.android.common.performance.statistics.MonitorManager;

public class AnrManager implements MonitorManager {

    private static volatile AnrManager instance;

    private AnrMonitor monitor;

    public AnrManager() {
        monitor = new AnrMonitor();
    }

    public static AnrManager getInstance() {

        if (instance == null) {
            synchronized(AnrManager.class) {
                if(instance == null) {
                    instance = new AnrManager();
                }
            }
        }

        return instance;
    }

    @Override
    public void init() {
        if (monitor != null) {
            monitor.init();
        }
    }

    @Override
    public void start() {
        if (monitor != null) {
            monitor.start();
        }
    }

    @Override
    public void release() {
        if (monitor != null) {
            monitor.stop();
            monitor.release();
        }
        // Because the instance is cleared, the next getInstance builds a new manager with a fresh
        // monitor, which needs init again.
        instance = null;
    }

    @Override
    public void refresh() {
        if (!CommonConfig.getInstance().getMonitorConfig().isAnrEnabled()) {
            release();
        }
    }
}
