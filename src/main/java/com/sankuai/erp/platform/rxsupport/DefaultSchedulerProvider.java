/*
 * Supplies RxJava schedulers through the SchedulerProvider interface, as one lazily created shared
 * instance that callers get from getInstance. Each scheduler method first asks PatchProxy whether
 * a redirect is registered in changeQuickRedirect. If one is, the dispatched result is returned.
 * Otherwise the method falls through to the library's computation, I/O or Android main-thread
 * scheduler. The class keeps no state besides the shared instance.
 */
package com.sankuai.erp.platform.rxsupport;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DefaultSchedulerProvider implements SchedulerProvider {

    /**
     * Static patch hook that every method here checks; a method runs its own body when PatchProxy
     * reports no redirect through it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static volatile DefaultSchedulerProvider instance;

    public DefaultSchedulerProvider() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "782c1634bed2bcefb6330f99ce4fb14e", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "782c1634bed2bcefb6330f99ce4fb14e", new Class[0], Void.TYPE);
        }
    }

    public static DefaultSchedulerProvider getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a6d8acdd71ee7aabe63dfa8bb5dff958", new Class[0], DefaultSchedulerProvider.class)) {
            return (DefaultSchedulerProvider) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a6d8acdd71ee7aabe63dfa8bb5dff958", new Class[0], DefaultSchedulerProvider.class);
        }
        // Double-checked locking: the unsynchronized test skips the lock once the instance exists,
        // and the second test inside the lock stops two threads that both saw null from each
        // creating one.
        if (instance == null) {
            synchronized (DefaultSchedulerProvider.class) {
                if (instance == null) {
                    instance = new DefaultSchedulerProvider();
                }
            }
        }

        return instance;
    }

    @Override
    @NonNull
    public Scheduler computation() {
        // Unless a redirect supplies another scheduler, this returns Schedulers.computation(), the
        // fixed-size pool for CPU-bound work.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "76adaa96dbf5739acf1165ea2966a3c5", new Class[0], Scheduler.class) ? (Scheduler) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "76adaa96dbf5739acf1165ea2966a3c5", new Class[0], Scheduler.class) : Schedulers.computation();
    }

    @Override
    @NonNull
    public Scheduler io() {
        // Schedulers.io() uses a thread pool that grows as needed and suits blocking I/O.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32a556fb90be7463cb380154e6a809d9", new Class[0], Scheduler.class) ? (Scheduler) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32a556fb90be7463cb380154e6a809d9", new Class[0], Scheduler.class) : Schedulers.io();
    }

    @Override
    @NonNull
    public Scheduler mainThread() {
        // AndroidSchedulers.mainThread() posts work to the UI thread, where view updates must run.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c7dc40b0cc90ce00fd45afa1e0a9afd3", new Class[0], Scheduler.class) ? (Scheduler) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c7dc40b0cc90ce00fd45afa1e0a9afd3", new Class[0], Scheduler.class) : AndroidSchedulers.mainThread();
    }
}
