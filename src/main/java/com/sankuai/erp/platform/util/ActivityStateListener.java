/*
 * Once an activity stops, this listener clears that activity's saved-state flag from the main
 * thread. onActivityStopped posts a PendingStateNotifier to a handler on the main looper. When the
 * main thread later runs it, it calls onStateNotSaved on that activity and then drops its
 * reference. The other lifecycle callbacks do nothing. Where a method starts with a PatchProxy
 * check, a redirect installed on changeQuickRedirect takes over the call and the code after the
 * check does not run.
 */
package com.sankuai.erp.platform.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ActivityStateListener implements Application.ActivityLifecycleCallbacks {
    /**
     * Read by every PatchProxy check in this class and in its inner runnable; while it holds no
     * redirect, the checks let the original code run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Bound to the main looper, so a posted runnable runs on the UI thread only after the
     * main-thread message that posted it has finished.
     */
    public static final Handler mainHandler;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "aa95b715339ff46935bcf161326c53c3", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "aa95b715339ff46935bcf161326c53c3", new Class[0], Void.TYPE);
            mainHandler = null;
        } else {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    public ActivityStateListener() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "db13030e000e79e0936c5f9238205a68", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db13030e000e79e0936c5f9238205a68", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{activity, bundle}, this, changeQuickRedirect, false, "34be565de6e2d73aa2d887012fac51ad", new Class[]{Activity.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, bundle}, this, changeQuickRedirect, false, "34be565de6e2d73aa2d887012fac51ad", new Class[]{Activity.class, Bundle.class}, Void.TYPE);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "bd54f0c414b77e408a6f45f439cb317d", new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "bd54f0c414b77e408a6f45f439cb317d", new Class[]{Activity.class}, Void.TYPE);
        } else {
            // Posting rather than calling directly means the work runs only after this stop
            // callback and the rest of the current main-thread message have returned.
            mainHandler.post(new PendingStateNotifier(activity));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Inner (non-static) class that holds one stopped activity until the main looper runs it; it
     * is created once per stop event.
     */
    private class PendingStateNotifier implements Runnable {

        public Activity activity;

        public PendingStateNotifier(Activity activity) {
            if (PatchProxy.isSupportConstructor(new Object[]{ActivityStateListener.this, activity}, this, changeQuickRedirect, false, "e2bef80ed14753c0227e61d3b922bcad", new Class[]{ActivityStateListener.class, Activity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ActivityStateListener.this, activity}, this, changeQuickRedirect, false, "e2bef80ed14753c0227e61d3b922bcad", new Class[]{ActivityStateListener.class, Activity.class}, Void.TYPE);
            } else {
                this.activity = activity;
            }
        }

        @SuppressLint("NewApi")
        @Override
        public void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c5073495d594aa520026910d81867fa", new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c5073495d594aa520026910d81867fa", new Class[0], Void.TYPE);
                return;
            }
            // Guards against a null activity, and against a second run after the reference was
            // cleared below.
            if (activity == null) {
                return;
            }
            // Activity.onStateNotSaved is public only from API 23 (M). On older versions only a
            // FragmentActivity offers it, so any other activity is left untouched.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.onStateNotSaved();
            } else if (FragmentActivity.class.isInstance(activity)) {
                ((FragmentActivity) activity).onStateNotSaved();
            }
            // Clearing the field keeps this runnable from holding the activity after it has done
            // its work.
            activity = null;
        }
    }
}
