/*
 * Keeps a process-wide record of the Activity that most recently reached onResume, so code without
 * its own Activity reference can reach the screen in front. The shared INSTANCE receives
 * Application lifecycle callbacks. onActivityResumed overwrites a weak reference on each resume,
 * and getCurrentActivity reads that reference back. Each method first asks PatchProxy whether a
 * replacement is installed under changeQuickRedirect; if one is, the call is dispatched there
 * instead of running its own body.
 */
package com.sankuai.erp.waiter.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

/**
 * 记录最近一次处于resume状态的Activity
 */
@SuppressLint("StaticFieldLeak")
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once in the static block, and stays null if that block is dispatched through
     * PatchProxy. The public constructor still allows other instances, each with its own separate
     * state.
     */
    private static final ActivityTracker INSTANCE;
    /**
     * Weak so the tracker never keeps a finished Activity alive. It is not cleared on pause or
     * destroy, so it can point at an Activity that has left the foreground until that Activity is
     * collected.
     */
    private WeakReference<Activity> currentActivity;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ab04a584cfe815506112b980332af057", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ab04a584cfe815506112b980332af057", new Class[0], void.class);
            INSTANCE = null;
        } else {
            INSTANCE = new ActivityTracker();
        }
    }

    public ActivityTracker() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "6492bdf3c2eef5ba1e7685c4be733fa8", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6492bdf3c2eef5ba1e7685c4be733fa8", new Class[0], void.class);
        }
    }

    public static ActivityTracker getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "670a89929508c136ce65db0cde656ba3", new Class[0], ActivityTracker.class)) {
            return (ActivityTracker) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "670a89929508c136ce65db0cde656ba3", new Class[0], ActivityTracker.class);
        }
        return INSTANCE;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{activity, bundle}, this, changeQuickRedirect, false, "6bffc3095fb94c9ab15a28305ed54c95", new Class[]{Activity.class, Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{activity, bundle}, this, changeQuickRedirect, false, "6bffc3095fb94c9ab15a28305ed54c95", new Class[]{Activity.class, Bundle.class}, void.class);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "66b2b7af8a0f9c49e11d15d6a075c320", new Class[]{Activity.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "66b2b7af8a0f9c49e11d15d6a075c320", new Class[]{Activity.class}, void.class);
            return;
        }

        // A fresh reference on every resume means the last Activity to resume wins. For example, A
        // resumes and then B opens over it, so B is held; when B finishes and A resumes again, A
        // is held.
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public Activity getCurrentActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6af74b0a2aa9b59f85b2dc095f187ba0", new Class[0], Activity.class)) {
            return (Activity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6af74b0a2aa9b59f85b2dc095f187ba0", new Class[0], Activity.class);
        }
        // Null both before any resume has been seen and after the referenced Activity has been
        // garbage collected, so callers must check.
        return currentActivity == null ? null : currentActivity.get();
    }
}
