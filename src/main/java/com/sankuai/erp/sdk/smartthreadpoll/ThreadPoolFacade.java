/*
 * Routes tasks to shared executors obtained from the ThreadPoolManager singleton: unordered work
 * goes to a cached pool, ordered work goes to one shared single thread or to a per-name single
 * thread, and timed work goes to a scheduled pool. Every method first asks PatchProxy whether
 * changeQuickRedirect supplies a replacement, and if it does, forwards its arguments there and
 * returns that result instead of running its own body. A named executor stays alive until
 * shutdownNamed removes it, and after that the same name gets a fresh executor on its next use.
 */
package com.sankuai.erp.sdk.smartthreadpoll;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Static entry points that run tasks on the executors held by {@link ThreadPoolManager}.
 */
public class ThreadPoolFacade {
    // Set by Robust when a hotfix patch redirects the methods of this class.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds no state, so the constructor only gives a patch the chance to run in its place.
     */
    public ThreadPoolFacade() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "5123d73b7d30f239a00099d87e678b57", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5123d73b7d30f239a00099d87e678b57", new Class[0], Void.TYPE);
        }
    }

    /**
     * Tasks may run at the same time on the cached pool, which reuses idle threads and adds new
     * ones when none are free, so no order between tasks is kept.
     */
    public static void execute2(Runnable runnable) {
        if (PatchProxy.isSupport(new Object[]{runnable}, (Object) null, changeQuickRedirect, true, "45e20433cf61aca447231e91d1d38b44", new Class[]{Runnable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{runnable}, (Object) null, changeQuickRedirect, true, "45e20433cf61aca447231e91d1d38b44", new Class[]{Runnable.class}, Void.TYPE);
        } else {
            ThreadPoolManager.getInstance().getCachedThreadExecutor().execute(runnable);
        }
    }

    /**
     * All callers share one worker thread here, including executeNamed with a null or empty name,
     * so tasks run one at a time in the order they were submitted.
     */
    public static void executeOnSingleThread(Runnable runnable) {
        if (PatchProxy.isSupport(new Object[]{runnable}, (Object) null, changeQuickRedirect, true, "38b80ab81ee2647d651722b4a23c5894", new Class[]{Runnable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{runnable}, (Object) null, changeQuickRedirect, true, "38b80ab81ee2647d651722b4a23c5894", new Class[]{Runnable.class}, Void.TYPE);
        } else {
            ThreadPoolManager.getInstance().getSingleThreadExecutor().execute(runnable);
        }
    }

    /**
     * Tasks given the same name run in order on that name's own thread, while different names run
     * in parallel, so executeNamed("", r) behaves exactly like executeOnSingleThread(r).
     */
    public static void executeNamed(String name, Runnable runnable) {
        if (PatchProxy.isSupport(new Object[]{name, runnable}, (Object) null, changeQuickRedirect, true, "a65fe5f0e9bc354d80867222ff63f27d", new Class[]{String.class, Runnable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name, runnable}, (Object) null, changeQuickRedirect, true, "a65fe5f0e9bc354d80867222ff63f27d", new Class[]{String.class, Runnable.class}, Void.TYPE);
        } else if (name != null && !"".equals(name)) {
            ThreadPoolManager.getInstance().getNamedExecutor(name).execute(runnable);
        } else {
            executeOnSingleThread(runnable);
        }
    }

    /**
     * Runs the task once after the delay, and the returned future can cancel it; a zero or
     * negative delay runs it as soon as a pool thread is free, and the Long boxing only packs the
     * primitive into the dispatch argument array.
     */
    public static ScheduledFuture schedule2(Runnable runnable, long delay, TimeUnit timeUnit) {
        return PatchProxy.isSupport(new Object[]{runnable, new Long(delay), timeUnit}, (Object) null, changeQuickRedirect, true, "74e0f209915897018b3682044ebaa3ef", new Class[]{Runnable.class, Long.TYPE, TimeUnit.class}, ScheduledFuture.class) ? (ScheduledFuture) PatchProxy.accessDispatch(new Object[]{runnable, new Long(delay), timeUnit}, (Object) null, changeQuickRedirect, true, "74e0f209915897018b3682044ebaa3ef", new Class[]{Runnable.class, Long.TYPE, TimeUnit.class}, ScheduledFuture.class) : ThreadPoolManager.getInstance().getScheduledExecutor().schedule(runnable, delay, timeUnit);
    }

    /**
     * The first run starts after initialDelay and later runs are spaced by period measured from
     * start times; a run that overruns delays the next one instead of overlapping it, and a period
     * of zero or less is rejected by the executor.
     */
    public static ScheduledFuture scheduleAtFixedRate2(Runnable runnable, long initialDelay, long period, TimeUnit timeUnit) {
        return PatchProxy.isSupport(new Object[]{runnable, new Long(initialDelay), new Long(period), timeUnit}, (Object) null, changeQuickRedirect, true, "de6cf18386e02c282e555edcf447888c", new Class[]{Runnable.class, Long.TYPE, Long.TYPE, TimeUnit.class}, ScheduledFuture.class) ? (ScheduledFuture) PatchProxy.accessDispatch(new Object[]{runnable, new Long(initialDelay), new Long(period), timeUnit}, (Object) null, changeQuickRedirect, true, "de6cf18386e02c282e555edcf447888c", new Class[]{Runnable.class, Long.TYPE, Long.TYPE, TimeUnit.class}, ScheduledFuture.class) : ThreadPoolManager.getInstance().getScheduledExecutor().scheduleAtFixedRate(runnable, initialDelay, period, timeUnit);
    }

    /**
     * Makes the same scheduleAtFixedRate call on the same pool as scheduleAtFixedRate2, so (r, 0,
     * 10, SECONDS) runs at 0, 10 and 20 seconds under either name unless a patch redirects only
     * one of them.
     */
    public static ScheduledFuture scheduleRepeating(Runnable runnable, long initialDelay, long period, TimeUnit timeUnit) {
        return PatchProxy.isSupport(new Object[]{runnable, new Long(initialDelay), new Long(period), timeUnit}, (Object) null, changeQuickRedirect, true, "b659cbcc645395831a5c59df02cb6c18", new Class[]{Runnable.class, Long.TYPE, Long.TYPE, TimeUnit.class}, ScheduledFuture.class) ? (ScheduledFuture) PatchProxy.accessDispatch(new Object[]{runnable, new Long(initialDelay), new Long(period), timeUnit}, (Object) null, changeQuickRedirect, true, "b659cbcc645395831a5c59df02cb6c18", new Class[]{Runnable.class, Long.TYPE, Long.TYPE, TimeUnit.class}, ScheduledFuture.class) : ThreadPoolManager.getInstance().getScheduledExecutor().scheduleAtFixedRate(runnable, initialDelay, period, timeUnit);
    }

    /**
     * The executor stops taking new tasks but still finishes those already queued; a null or empty
     * name is ignored because executeNamed never creates an executor under it.
     */
    public static void shutdownNamed(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, (Object) null, changeQuickRedirect, true, "1338a7dbb33d2a9bf1420e60dfd490b5", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name}, (Object) null, changeQuickRedirect, true, "1338a7dbb33d2a9bf1420e60dfd490b5", new Class[]{String.class}, Void.TYPE);
        } else if (name != null && !"".equals(name)) {
            ThreadPoolManager.getInstance().shutdownNamedExecutor(name);
        }
    }
}
