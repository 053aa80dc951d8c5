/*
 * Lifecycle of a monitor group: init, start, release and config refresh.
 */
package com.meituan.android.common.performance.statistics;

public interface MonitorManager {

    void init();
    void start();
    void release();
    void refresh();

}
