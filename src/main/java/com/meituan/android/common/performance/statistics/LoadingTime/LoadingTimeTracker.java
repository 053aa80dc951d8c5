package com.meituan.android.common.performance.statistics.LoadingTime;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LoadingTimeTracker {

    private static volatile LoadingTimeTracker instance;

    private boolean enabled;
    /**
     * One tracker per key, created on demand by any of the public calls.
     */
    private ConcurrentHashMap<String, PageLoadTracker> trackers = new ConcurrentHashMap<>();

    private Handler handler;

    public static LoadingTimeTracker getInstance() {

        if (instance == null) {
            synchronized (LoadingTimeTracker.class) {
                if (instance == null) {
                    instance = new LoadingTimeTracker();
                }
            }
        }

        return instance;
    }

    public static void destroy() {
        LoadingTimeTracker tracker = LoadingTimeTracker.getInstance();
        if (tracker != null) {
            tracker.enabled = false;
            PageLoadTracker lastTimer = null;

            // Each tracker is flushed before release.
            for (Map.Entry<String, PageLoadTracker> entry : tracker.trackers.entrySet()) {
                lastTimer = entry.getValue();
                lastTimer.flush();
            }

            // All trackers share one class-name tag, so releasing one of them removes the cache
            // key they all use.
            if (lastTimer != null) {
                lastTimer.release();
            }
        }
        instance = null;
    }

    public void init() {
        enabled = true;
        // Render marks are posted to the main looper; before init, markRenderedAsync does nothing.
        handler = new Handler(Looper.getMainLooper());
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Start timing for a certain defined page reference by key.
     * It resets the timer if the timer has been started.
     *
     * @param key the reference label of the page.
     */
    public void startPage(String key) {
        // Calls made before startPage still create a tracker, but with startTime 0 its flush
        // submits nothing.
        getOrCreateTracker(key).reset();
    }

    /**
     * This method asynchronously marks the page as rendered
     * by posting the mark to the main thread.
     *
     * @param key the reference label of the page.
     */
    public void markRenderedAsync(final String key) {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The render time is taken when the posted task runs on the main thread, not
                    // when markRenderedAsync is called.
                    getOrCreateTracker(key).markRendered();
                }
            });
        }
    }

    /**
     * Marks the given page/timer to an interactive state.
     *
     * @param key the reference label of the page.
     */
    public void markInteraction(String key) {
        getOrCreateTracker(key).markInteraction();
    }

    /**
     * Adds a source to the page; a new source extends the interaction time.
     *
     * @param key    the reference label of the page.
     * @param source the source to add.
     */
    public void addPageTag(String key, String source) {
        getOrCreateTracker(key).addSource(source);
    }

    /**
     * Submit the time cost labeled by the given key value.
     *
     * @param key the reference label of the page.
     */
    public void finishPage(String key) {
        // Submits and clears the tracker; a second finishPage without startPage sends nothing.
        getOrCreateTracker(key).flush();
    }

    private PageLoadTracker getOrCreateTracker(String key) {
        PageLoadTracker tracker = trackers.get(key);

        if (tracker == null) {
            PageLoadTracker timer = new PageLoadTracker(key);
            timer.init();
            // putIfAbsent settles a race: if another thread registered first, its tracker is kept
            // and the one built here is dropped.
            tracker = trackers.putIfAbsent(key, timer);
            if (tracker == null) {
                tracker = timer;
            }
        }

        return tracker;
    }
}
