/*
 * Controls frame-rate measuring for the app. start creates the ChoreographerMonitor on the calling
 * thread and a fresh FpsStatistics, resume arms measuring, recordPage names and flushes the
 * current page, and startScroll and endScroll mark scrolling. Every method other than start does
 * nothing until start has run. reset releases the statistics and drops the singleton.
 */
package com.meituan.android.common.performance.statistics.fps;

import android.text.TextUtils;

/**
 * 帧频率管理
 */
public class FpsManager {

    private static volatile FpsManager instance;

    private FpsStatistics statistics;
    private boolean started;

    public static FpsManager getInstance() {
        if (instance == null) {
            synchronized (FpsManager.class) {
                if (instance == null) {
                    instance = new FpsManager();
                }
            }
        }
        return instance;
    }

    public static void reset() {
        if (instance != null) {
            instance.started = false;
            if (instance.statistics != null) {
                instance.statistics.release();
            }
        }
        instance = null;
    }

    public FpsManager() {
    }

    public void start() {
        // Forces the ChoreographerMonitor singleton to be built here, so start must run on the
        // main thread for frames to be delivered.
        ChoreographerMonitor.getInstance();
        statistics = new FpsStatistics();
        statistics.init();
        started = true;
    }

    public boolean isStarted() {
        return started;
    }

    public void resume() {
        if (started && statistics != null) {
            // Each resume re-arms measuring; after a recordPage flush, this is what starts
            // counting the next page.
            statistics.start();
        }
    }

    public void startScroll() {
        if (started && statistics != null) {
            statistics.postMessage(FpsStatistics.MSG_SCROLL_START);
        }
    }

    public void recordPage(String pageName, String fragmentName) {
        if (started && statistics != null) {
            statistics.setPageName(pageName);
            // An empty fragment name leaves the previously posted fragment in place for the next
            // page report.
            if (!TextUtils.isEmpty(fragmentName)) {
                statistics.setFragment(fragmentName);
            }
            // The page and fragment messages are queued before the flush, so the saved page entity
            // carries these names.
            statistics.stop();
        }
    }

    public void endScroll() {
        if (started && statistics != null) {
            statistics.postMessage(FpsStatistics.MSG_SCROLL_END);
        }
    }
}
