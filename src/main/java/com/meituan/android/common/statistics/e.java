package com.meituan.android.common.statistics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tracks which activity is in front for statistics: each activity is registered under its page
 * key when made, is the page in front while resumed, and is forgotten when destroyed.
 */
public class e implements Application.ActivityLifecycleCallbacks {

    private static String key(Activity activity) {
        return com.meituan.android.common.statistics.utils.a.a((Object) activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        d.l(key(activity));
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        d.r(key(activity));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        d.s(key(activity));
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        d.removePage(key(activity));
    }
}
