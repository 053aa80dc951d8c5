package com.meituan.metrics.sampler.fps;

import android.app.Activity;

/**
 * Frame-rate sampling for pages, scrolls and named custom spans.
 */
public interface FpsSampler {
    void onPageStart(Activity activity);

    void onPageStop(Activity activity);

    void onPause();

    double getCurrentFps();

    void onCustomStart(String pageName);

    void onCustomEnd(String pageName);
}
