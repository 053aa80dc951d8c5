package com.meituan.metrics.sampler;

import android.app.Activity;

/**
 * A periodic sampler: a record is opened when a page starts, fed by sample() and queued when the page stops.
 */
public interface Sampler {
    void onPageStart(Activity activity);

    void onPageStop(Activity activity);

    void sample();

    /**
     * The latest sampled value.
     */
    double getRealTimeValue();
}
