package com.meituan.metrics.lifecycle;

import android.app.Activity;

/**
 * Told of each activity's resume and pause.
 */
public interface ActivityListener {
    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);
}
