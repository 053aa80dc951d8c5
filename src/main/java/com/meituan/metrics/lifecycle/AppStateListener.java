package com.meituan.metrics.lifecycle;

/**
 * Told when the app's last started activity stops (background) and when an activity starts again (foreground).
 */
public interface AppStateListener {
    void onForeground();

    void onBackground();
}
