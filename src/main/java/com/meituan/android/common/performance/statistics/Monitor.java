/*
 * Lifecycle contract: init, release, and a tag that identifies the monitor.
 */
package com.meituan.android.common.performance.statistics;

public interface Monitor {
    void init();
    void release();
    String getTag();
}
