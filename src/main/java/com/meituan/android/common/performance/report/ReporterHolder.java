/*
 * Lazily creates one shared SingleThreadReporter; reset shuts the current reporter down and clears
 * it, so the next getInstance creates a fresh one.
 */
package com.meituan.android.common.performance.report;

public class ReporterHolder {

    private static volatile ReportListener instance;

    public static ReportListener getInstance() {
        if (instance == null) {
            synchronized (ReporterHolder.class) {
                if (instance == null) {
                    instance = new SingleThreadReporter();
                }
            }
        }
        return instance;
    }

    public static void reset() {
        if (instance != null) instance.shutdown();
        instance = null;
    }

}
