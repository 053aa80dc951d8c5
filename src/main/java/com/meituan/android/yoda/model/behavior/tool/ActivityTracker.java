package com.meituan.android.yoda.model.behavior.tool;

import android.app.Activity;
import android.app.Application;

import java.lang.ref.WeakReference;

/**
 * Remembers the activity that is tracked last and its application, for the token.
 */
public final class ActivityTracker {

    private static WeakReference<Activity> current;

    private static Application application;

    private ActivityTracker() {
    }

    public static void trackActivity(Activity activity) {
        if (activity != null) {
            current = new WeakReference<>(activity);
            application = activity.getApplication();
        }
    }

    public static Activity getCurrentActivity() {
        return current == null ? null : current.get();
    }

    public static Application getApplication() {
        return application;
    }
}
