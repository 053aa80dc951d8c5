package com.meituan.android.common.performance.statistics.LoadingTime;

import com.meituan.android.common.performance.statistics.Reportable;

/**
 * reset begins a new measurement; flush submits what has been collected.
 */
public interface Timed extends Reportable {
    /**
     * Reset the timer.
     */
    void reset();

    /**
     * Submit the collected loading metrics.
     */
    void flush();

}
