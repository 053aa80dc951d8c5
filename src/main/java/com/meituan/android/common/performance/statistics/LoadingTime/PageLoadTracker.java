/*
 * Measures one page's load starting from reset. markRendered records the first render time, and
 * both markInteraction and each new distinct source move the last-activity time forward. Flush
 * turns the two intervals into a metric in the per-class cache, then clears state, so a later
 * flush without a reset submits nothing. A tracker that has never been reset has startTime 0 and
 * never submits.
 */
package com.meituan.android.common.performance.statistics.LoadingTime;

import android.text.TextUtils;

import com.meituan.android.common.performance.statistics.BaseReporter;

import java.util.ArrayList;

/**
 * Tracking loading metrics for the page designated by the provided name.
 *
 */
public class PageLoadTracker extends BaseReporter implements Timed {

    // The page name and the timestamps used to compute the key loading metrics.
    protected String pageName;
    protected long startTime;
    protected long renderTime;
    protected volatile long lastTime;

    private ArrayList<String> sources = new ArrayList<>();

    public PageLoadTracker(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public void init() {
        super.init();
        cache.setType("loadTime");
    }

    @Override
    public void reset() {
        startTime = System.currentTimeMillis();
        renderTime = 0;
        lastTime = 0;
        sources.clear();
    }

    @Override
    public void flush() {
        submit();
    }

    public void markRendered() {
        // Only the first render mark counts. It also seeds lastTime, so tload equals gload until a
        // later activity moves lastTime.
        if (renderTime == 0) {
            renderTime = System.currentTimeMillis();
            lastTime = renderTime;
        }
    }

    public void markInteraction() {
        lastTime = System.currentTimeMillis();
    }

    public void addSource(String source) {
        if (!TextUtils.isEmpty(source) && !containsSource(source)) {
            sources.add(source);
            lastTime = System.currentTimeMillis();
        }
    }

    private boolean containsSource(String source) {
        for (Object it: sources) {
            if (source.equals(it)) {
                return true;
            }
        }
        return false;
    }

    private void submit() {

        if (startTime == 0) {
            return;
        }

        // Example: a start of 1000, a render of 1300 and a last time of 1800 give a gLoad of 300
        // and a tLoad of 800. Negative gaps from unset times are clamped to 0.
        long gLoad = this.renderTime - this.startTime;
        gLoad = gLoad < 0 ? 0 : gLoad;

        long tLoad = this.lastTime - this.startTime;
        tLoad = tLoad < 0 ? 0 : tLoad;

        // When there has been no mark since the reset, nothing is cached.
        if (gLoad == 0 && tLoad == 0) {
            return;
        }

        LoadingTimeMetric model = new LoadingTimeMetric();
        model.setPageName(this.pageName);
        model.setGloadTime(gLoad);
        model.setTloadTime(tLoad);
        cache.add(model);

        this.startTime = 0;
        this.renderTime = 0;
        this.lastTime = 0;
        sources.clear();
    }
}
