/*
 * Records the most recently resumed activity in the shared CurrentActivityHolder whenever this
 * object receives application-wide activity lifecycle callbacks. onActivityResumed is the only
 * callback that does real work; onActivityCreated only runs its PatchProxy guard, and the
 * remaining callbacks are empty. Each guarded method first asks PatchProxy whether a replacement
 * is installed in patchRedirect, and if so dispatches to it instead of running its own body.
 */
package com.sankuai.erp.waiter.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.CurrentActivityHolder;

public class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    /**
     * Static hook passed to every PatchProxy guard in this class; when isSupport reports a match,
     * accessDispatch runs in place of the method body.
     */
    public static ChangeQuickRedirect patchRedirect;

    public ActivityLifecycleObserver() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "2eb8e0cc2e0470649a138215bd93099b", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2eb8e0cc2e0470649a138215bd93099b", new Class[0], Void.TYPE);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // No body follows the guard, so without a redirect, activity creation is ignored.
        if (PatchProxy.isSupport(new Object[]{activity, savedInstanceState}, this, patchRedirect, false, "d1d63b184f16e4ca879cd7e104a865a1", new Class[]{Activity.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, savedInstanceState}, this, patchRedirect, false, "d1d63b184f16e4ca879cd7e104a865a1", new Class[]{Activity.class, Bundle.class}, Void.TYPE);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, patchRedirect, false, "e6a4b633741df13d1a369a05f3e9f67c", new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, patchRedirect, false, "e6a4b633741df13d1a369a05f3e9f67c", new Class[]{Activity.class}, Void.TYPE);
        } else {
            // The slot is overwritten on every resume, so it always names the latest resumed
            // activity; the pause, stop and destroy callbacks here leave it unchanged.
            CurrentActivityHolder.getInstance().setCurrentActivity(activity);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
    }
}
