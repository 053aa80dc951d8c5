package com.meituan.android.common.statistics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The app's activity lifecycle, passed to StatisticsFacade for page tracking: each activity's page
 * is entered when made and resumed, ended when paused or destroyed.
 */
public class StatisticsLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        StatisticsFacade.onActivityCreate(activity, savedInstanceState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        StatisticsFacade.onActivityStart(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        StatisticsFacade.onActivityResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        StatisticsFacade.onActivityPause(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        StatisticsFacade.onActivityStop(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        StatisticsFacade.onActivitySaveState(activity, outState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        StatisticsFacade.onActivityDestroy(activity);
    }
}
