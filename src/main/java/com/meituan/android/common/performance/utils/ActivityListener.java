package com.meituan.android.common.performance.utils;

/**
 * Told when the app comes to the foreground (first activity started) and goes to the background
 * (last activity stopped).
 */
public interface ActivityListener {
    void onForeground();

    void onBackground();
}
