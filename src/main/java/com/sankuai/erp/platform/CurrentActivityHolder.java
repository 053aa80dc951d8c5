/*
 * Process-wide, lazily created holder of a weak reference to one Activity. setCurrentActivity
 * replaces it with any non-null Activity, and getCurrentActivity returns it while it is still
 * reachable. Both are synchronized on the single holder instance.
 */
package com.sankuai.erp.platform;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

/**
 * 保存当前Activity的Holder
 */

public class CurrentActivityHolder {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully constructed holder
     * to other threads.
     */
    public static volatile CurrentActivityHolder instance;
    /**
     * Weak so the holder does not keep a finished Activity from being garbage collected.
     */
    private WeakReference<Activity> activityRef;

    public CurrentActivityHolder() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, quickRedirect, false, "f30f7ae4a9d5314d069a22d69f87edc2", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "f30f7ae4a9d5314d069a22d69f87edc2", new Class[0], Void.TYPE);
        }
    }

    public static CurrentActivityHolder getInstance() {
        if (PatchProxy.isSupport(new Object[0], (Object) null, quickRedirect, true, "549b012bed4346186297cc00b93a65b8", new Class[0], CurrentActivityHolder.class)) {
            return (CurrentActivityHolder) PatchProxy.accessDispatch(new Object[0], (Object) null, quickRedirect, true, "549b012bed4346186297cc00b93a65b8", new Class[0], CurrentActivityHolder.class);
        } else {
            if (instance == null) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating a holder.
                synchronized (CurrentActivityHolder.class) {
                    if (instance == null) {
                        instance = new CurrentActivityHolder();
                    }
                }
            }

            return instance;
        }
    }

    public synchronized void setCurrentActivity(Activity activity) {
        if (!PatchProxy.isSupport(new Object[]{activity}, this, quickRedirect, false, "00b48f8be1dcf49dee1699c726db8d7c", new Class[]{Activity.class}, Void.TYPE)) {
            // Null is ignored, so the last non-null Activity stays referenced until a new one is
            // set or it is collected.
            if (activity != null) {
                this.activityRef = new WeakReference<>(activity);
            }

        } else {
            PatchProxy.accessDispatch(new Object[]{activity}, this, quickRedirect, false, "00b48f8be1dcf49dee1699c726db8d7c", new Class[]{Activity.class}, Void.TYPE);
        }
    }

    public synchronized Activity getCurrentActivity() {
        // Returns null when nothing was ever set or the Activity has already been collected.
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "83c79f1db00bb7ba286fdc8a56ac400e", new Class[0], Activity.class) ? (Activity) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "83c79f1db00bb7ba286fdc8a56ac400e", new Class[0], Activity.class) : this.activityRef != null && this.activityRef.get() != null ? this.activityRef.get() : null;
    }

}
