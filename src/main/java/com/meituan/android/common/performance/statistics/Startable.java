package com.meituan.android.common.performance.statistics;

/**
 * A Reportable with a start/stop lifecycle that reports success as booleans.
 */
public interface Startable extends Reportable {

    boolean isRunning();

    /**
     * Starting reporting
     * @return true: reporting successfully.
     */
    boolean start();

    /**
     * Stopping reporting
     * @return true: stopped successfully.
     */
    boolean stop();
}
