/*
 * Process-wide entry point for crash monitoring. init creates a CrashStatistics for the
 * application context and initialises it, start registers its crash handler, and reportCrash
 * renders a caught Throwable's stack trace to text and records it. Only init sets started and
 * statistics, so reportCrash has no effect before init. release unregisters the handler and drops
 * the singleton, so the next getInstance builds a fresh, unstarted monitor.
 */
package com.meituan.android.common.performance.statistics.crash;

import com.meituan.android.common.performance.PerformanceManager;
import com.meituan.android.common.performance.statistics.MonitorManager;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashMonitor implements MonitorManager {

    private static volatile CrashMonitor instance;

    private CrashStatistics statistics;
    private boolean started = false;

    public static CrashMonitor getInstance() {
        if (instance == null) {
            synchronized (CrashMonitor.class) {
                if (instance == null) {
                    instance = new CrashMonitor();
                }
            }
        }
        return instance;
    }

    private CrashMonitor() {
        started = false;
    }

    @Override
    public void init() {
        started = true;
        statistics = new CrashStatistics(PerformanceManager.getContext());
        statistics.init();
    }

    @Override
    public void start() {
        if (statistics != null) {
            statistics.start();
        }
    }

    @Override
    public void release() {
        if (statistics != null) {
            statistics.stop();
            statistics.release();
        }
        started = false;
        instance = null;
    }

    @Override
    public void refresh() {
    }

    public void reportCrash(Throwable t, int model, String crashActivityName, boolean microRoute) {
        // The report is dropped without notice when init has not run or release has cleared the
        // monitor.
        if (started && statistics != null) {
            StringWriter writer = new StringWriter();
            // The PrintWriter writes into the StringWriter, so writer.toString() yields the whole
            // printed trace, including causes.
            PrintWriter printWriter = new PrintWriter(writer);
            t.printStackTrace(printWriter);
            statistics.recordCrash(writer.toString(), PerformanceManager.getEnvironment(), crashActivityName, microRoute, true);
        }
    }
}
