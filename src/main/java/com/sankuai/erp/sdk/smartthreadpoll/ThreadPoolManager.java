/*
 * Lazily builds and hands out executors from one process-wide instance: a single-thread executor,
 * a cached pool, a scheduled pool with five core threads, and a map of single-thread executors
 * keyed by name. Each getter is synchronized on the instance, so the creation checks and map
 * updates cannot race, and each getter returns the same object on every call until
 * shutdownNamedExecutor drops a named entry. As in the facade, every method first offers its call
 * to a PatchProxy redirect. Only named executors are ever shut down by the code here.
 */
package com.sankuai.erp.sdk.smartthreadpoll;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Singleton holding lazily created single-thread, cached, scheduled and per-name executors.
 */
public class ThreadPoolManager {
    // Set by Robust when a hotfix patch redirects the methods of this class.
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int SCHEDULED_POOL_SIZE = 5;
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static ThreadPoolManager instance;
    private ExecutorService singleThreadExecutor;
    private ExecutorService cachedThreadExecutor;
    private ScheduledExecutorService scheduledExecutor;
    /**
     * Maps each name to its own single-thread executor; it is created on first use and only read
     * or changed inside synchronized methods.
     */
    private volatile HashMap<String, ExecutorService> namedExecutors;

    /**
     * Allocates no executors; each one is built by its getter the first time it is requested.
     */
    public ThreadPoolManager() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "fea2f00f266ec5695cdf46051a369b2c", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fea2f00f266ec5695cdf46051a369b2c", new Class[0], Void.TYPE);
        }
    }

    /**
     * The class-level lock stops two first callers from each building an instance, so all callers
     * share one set of executors.
     */
    public static synchronized ThreadPoolManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], (Object) null, changeQuickRedirect, true, "600179dd16f99aa2c172487ef2ecd212", new Class[0], ThreadPoolManager.class)) {
            return (ThreadPoolManager) PatchProxy.accessDispatch(new Object[0], (Object) null, changeQuickRedirect, true, "600179dd16f99aa2c172487ef2ecd212", new Class[0], ThreadPoolManager.class);
        } else {
            if (instance == null) {
                instance = new ThreadPoolManager();
            }

            return instance;
        }
    }

    public synchronized ExecutorService getSingleThreadExecutor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6727002ea389ffe84b6923c38855173b", new Class[0], ExecutorService.class)) {
            return (ExecutorService) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6727002ea389ffe84b6923c38855173b", new Class[0], ExecutorService.class);
        } else {
            // Built on first request, after which every caller receives this same instance.
            if (this.singleThreadExecutor == null) {
                this.singleThreadExecutor = Executors.newSingleThreadExecutor();
            }

            return this.singleThreadExecutor;
        }
    }

    /**
     * Gives one executor per distinct name, so two calls with "print" return the same object, and
     * a call made after shutdownNamedExecutor("print") builds a new one.
     */
    public synchronized ExecutorService getNamedExecutor(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "6644c84e69f42897ae9beca6760d8aaa", new Class[]{String.class}, ExecutorService.class)) {
            return (ExecutorService) PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "6644c84e69f42897ae9beca6760d8aaa", new Class[]{String.class}, ExecutorService.class);
        } else {
            if (this.namedExecutors == null) {
                this.namedExecutors = new HashMap<>();
            }

            // A get that returns null also serves as the absence test, because no null value is
            // ever stored in the map.
            if (this.namedExecutors.get(name) == null) {
                this.namedExecutors.put(name, Executors.newSingleThreadExecutor());
            }

            return this.namedExecutors.get(name);
        }
    }

    public synchronized ExecutorService getCachedThreadExecutor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ed635ed7f4b4178ac501ca25bfd24baf", new Class[0], ExecutorService.class)) {
            return (ExecutorService) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ed635ed7f4b4178ac501ca25bfd24baf", new Class[0], ExecutorService.class);
        } else {
            // A cached pool has no thread cap: it grows with concurrent demand and ends threads
            // that stay idle for sixty seconds.
            if (this.cachedThreadExecutor == null) {
                this.cachedThreadExecutor = Executors.newCachedThreadPool();
            }

            return this.cachedThreadExecutor;
        }
    }

    public synchronized ScheduledExecutorService getScheduledExecutor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1af1b9133a2512063190a0de3bf0b9cc", new Class[0], ScheduledExecutorService.class)) {
            return (ScheduledExecutorService) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1af1b9133a2512063190a0de3bf0b9cc", new Class[0], ScheduledExecutorService.class);
        } else {
            if (this.scheduledExecutor == null) {
                // With five core threads, at most five scheduled runs execute at the same time,
                // and any others wait until a thread is free.
                this.scheduledExecutor = Executors.newScheduledThreadPool(5);
            }

            return this.scheduledExecutor;
        }
    }

    /**
     * Shuts down the matching executor and then drops it from the map; a name with no entry
     * changes nothing.
     */
    public synchronized void shutdownNamedExecutor(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "43da8b4757b07b11ed358c88e02246f3", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "43da8b4757b07b11ed358c88e02246f3", new Class[]{String.class}, Void.TYPE);
        } else if (this.namedExecutors != null) {
            Iterator<String> iterator = this.namedExecutors.keySet().iterator();

            while(iterator.hasNext()) {
                String key = iterator.next();
                // Keys are unique, so at most one entry matches, and because removal waits until
                // the loop has ended, the iterator sees no change to the map.
                if (key.equals(name)) {
                    this.namedExecutors.get(key).shutdown();
                }
            }

            // Removing the entry means the next getNamedExecutor call for this name builds a fresh
            // executor instead of returning the shut-down one, which would reject new tasks.
            this.namedExecutors.remove(name);
        }
    }
}
