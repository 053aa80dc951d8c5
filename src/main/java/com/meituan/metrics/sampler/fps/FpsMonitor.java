/*
 * Measures frame rate on API 24 and above from per-frame FrameMetrics callbacks delivered on the
 * worker handler. Each frame's total duration becomes an FPS value capped at 60, which is fed to
 * every open custom sample, the page sample and the current scroll sample. Page start registers
 * the frame listener and, when enabled, a scroll listener. Page stop removes them and enqueues the
 * page sample and the merged scroll sample. Scroll events on the main thread debounce through an
 * idle check, and scrollSample is only ever assigned inside runnables posted to the worker
 * handler, the same handler that records frames.
 */
package com.meituan.metrics.sampler.fps;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.RequiresApi;
import android.view.FrameMetrics;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.meituan.metrics.lifecycle.ActivityLifecycleMonitor;
import com.meituan.metrics.cache.MetricsCache;
import com.meituan.metrics.util.TimeUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@RequiresApi(api = 24)
public class FpsMonitor implements FpsSampler {
    private static final int SCROLL_END_DELAY_MS = 80;
    private static final double MAX_FPS = 60;
    /**
     * About 16.67, the frame time that corresponds to MAX_FPS.
     */
    private static final double FRAME_INTERVAL_MS = 1000 / MAX_FPS;
    private final Handler workHandler;
    private final boolean enablePage;
    private final boolean enableCustom;
    private final boolean enableScroll;

    private FpsSample pageSample;
    private FpsSample scrollSample;
    private FpsSample mergedScrollSample;
    /**
     * Keyed by custom name. A concurrent map lets the frame listener iterate values while entries
     * are added or removed from another thread.
     */
    private Map<String, FpsSample> customSamples = new ConcurrentHashMap<>();
    private double currentFps;
    private boolean scrolling = false;
    /**
     * Set only when a new scroll begins, so it marks the first event of the current scroll.
     */
    private long lastScrollTime;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public FpsMonitor(Handler handler, boolean enablePage, boolean enableCustom, boolean enableScroll) {
        this.workHandler = handler;
        this.enablePage = enablePage;
        this.enableCustom = enableCustom;
        this.enableScroll = enableScroll;
    }

    private final Window.OnFrameMetricsAvailableListener frameListener = new Window.OnFrameMetricsAvailableListener() {
        @Override
        public void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int drop) {
            long frameDurationNano = frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION);
            // The duration is truncated to whole milliseconds, so frames of 0 to 16 ms count as 60
            // fps, and a 20 ms frame gives 1000/20 = 50 fps.
            long frameDurationMills = frameDurationNano / 1000000L;
            double fps;
            if (frameDurationMills < FRAME_INTERVAL_MS) {
                fps = MAX_FPS;
            } else {
                fps = 1000.0 / frameDurationMills;
            }

            if (customSamples != null && !customSamples.isEmpty()) {
                for (FpsSample customSample : customSamples.values()) {
                    customSample.addSample(fps);
                }
            }
            if (pageSample != null) {
                pageSample.addSample(fps);
            }
            if (scrollSample != null) {
                scrollSample.addSample(fps);
            }
            currentFps = fps;
        }
    };

    @Override
    public void onPageStart(Activity activity) {
        Window window = activity.getWindow();
        if (enablePage) {
            // Named after ActivityLifecycleMonitor.currentActivityName, not the activity passed
            // in.
            pageSample = new FpsSample("page", ActivityLifecycleMonitor.currentActivityName);
        }

        if (enableScroll) {
            window.getDecorView().getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        }

        // Frame callbacks arrive on the worker handler's thread.
        window.addOnFrameMetricsAvailableListener(frameListener, workHandler);
    }

    @Override
    public void onPageStop(Activity activity) {
        Window window = activity.getWindow();
        window.removeOnFrameMetricsAvailableListener(frameListener);

        if (enablePage) {
            // enqueueSample drops samples that recorded no frames.
            enqueueSample(pageSample);
            this.pageSample = null;
        }
        if (enableScroll) {
            enqueueSample(mergedScrollSample);
            this.mergedScrollSample = null;
            // Cancelling the pending idle check and resetting scrolling means the next page's
            // first scroll starts a fresh sample. The posted stop discards any scroll still in
            // progress instead of merging it.
            mainHandler.removeCallbacks(scrollIdleChecker);
            scrolling = false;
            workHandler.post(stopScrollSample);
            window.getDecorView().getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        }
    }

    private void enqueueSample(FpsSample fpsSample) {
        // Weight counts the frames added plus the weights of any merged samples, so zero means
        // nothing was measured.
        if (fpsSample != null && fpsSample.getSampleWeight() > 0) {
            MetricsCache.getInstance().enqueue(fpsSample);
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public double getCurrentFps() {
        return this.currentFps;
    }

    @Override
    public void onCustomStart(String pageName) {
        if (enableCustom) {
            FpsSample fpsSample = new FpsSample("custom", pageName);
            // Starting a name that is already open replaces its sample, and the frames recorded so
            // far are lost without being enqueued.
            customSamples.put(pageName, fpsSample);
        }
    }

    @Override
    public void onCustomEnd(String pageName) {
        if (enableCustom) {
            // Ending a name that was never started, or was already ended, does nothing.
            FpsSample fpsSample = customSamples.get(pageName);
            if (fpsSample != null) {
                enqueueSample(fpsSample);
                customSamples.remove(pageName);
            }
        }
    }

    // Runs once scrolling has been idle; keeps the scroll sample only if the scroll lasted long enough
    private Runnable scrollIdleChecker = new Runnable() {
        @Override
        public void run() {
            scrolling = false;
            long durTime = TimeUtil.now() - lastScrollTime;
            // The time counts from the first scroll event, so it includes the idle delay itself. A
            // lone scroll event reaches this check after about one delay, which is below twice the
            // delay, so its sample is discarded rather than merged.
            if (durTime > SCROLL_END_DELAY_MS * 2) {
                workHandler.post(mergeScrollSample);
            } else {
                workHandler.post(stopScrollSample);
            }
        }
    };

    private final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            // Each event cancels and re-arms the idle check, so the check only runs once events
            // stop for a full delay.
            mainHandler.removeCallbacks(scrollIdleChecker);
            if (!scrolling) {
                scrolling = true;
                lastScrollTime = TimeUtil.now();
                workHandler.post(startScrollSample);
            }
            mainHandler.postDelayed(scrollIdleChecker, SCROLL_END_DELAY_MS);
        }
    };

    private Runnable startScrollSample = new Runnable() {
        @Override
        public void run() {
            scrollSample = new FpsSample("scroll", ActivityLifecycleMonitor.currentActivityName);
        }
    };

    private Runnable stopScrollSample = new Runnable() {
        @Override
        public void run() {
            scrollSample = null;
        }
    };

    private Runnable mergeScrollSample = new Runnable() {
        @Override
        public void run() {
            // The first qualifying scroll becomes the merged sample. Later scrolls are folded in
            // by weight.
            if (mergedScrollSample == null) {
                if (scrollSample != null) {
                    mergedScrollSample = scrollSample;
                }
            } else {
                mergedScrollSample.merge(scrollSample);
            }
            scrollSample = null;
        }
    };

}
