/*
 * Holds one frame-rate report, for a page or for the whole session, and converts it to JSON of
 * type "lag". Counts are kept as given. Periods are stored in nanoseconds and reported in whole
 * milliseconds by the getters and by toJson. The top-value arrays become JSON arrays with zero
 * slots skipped. Scroll figures form a separate group, written under scroll-prefixed keys only
 * when the scroll total period is positive.
 */
package com.meituan.android.common.performance.statistics.fps;

import android.text.TextUtils;

import com.meituan.android.common.performance.statistics.JsonPayload;
import com.meituan.android.common.performance.utils.Logger;

import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FpsEntity extends JsonPayload {

    private static final String TAG = "FpsEntity";

    private String pageName;
    private String fragment;
    /**
     * Frames whose gap reached the bad-frame threshold, counted by FpsStatistics.
     */
    private int badFrameCount;
    private int totalFrameCount;
    /**
     * Sum of lag-period lengths in nanoseconds; getBadPeriod reports it in milliseconds.
     */
    private long badPeriodNanos;
    /**
     * Sum of all counted frame gaps in nanoseconds.
     */
    private long totalPeriodNanos;
    /**
     * Largest bad-frame durations in nanoseconds, largest first as FpsStatistics fills them, with
     * unused slots left at 0.
     */
    private long[] badFrames;
    /**
     * Largest lag-period lengths in nanoseconds, with the same ordering and zero padding as
     * badFrames.
     */
    private long[] badPeriods;

    /**
     * Scroll fields mirror those above but cover only frames counted while scrolling was flagged.
     */
    private int scrollBadFrameCount;
    private int scrollTotalFrameCount;
    private long scrollBadPeriodNanos;
    private long scrollTotalPeriodNanos;
    private long[] scrollBadFrames;
    private long[] scrollBadPeriods;

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPageName() {
        return pageName;
    }

    public int getBadFrameCount() {
        return badFrameCount;
    }

    public void setBadFrameCount(int badFrameCount) {
        this.badFrameCount = badFrameCount;
    }

    public int getTotalFrameCount() {
        return totalFrameCount;
    }

    public void setTotalFrameCount(int totalFrameCount) {
        this.totalFrameCount = totalFrameCount;
    }

    public long getBadPeriod() {
        // TimeUnit.convert truncates toward zero, so 33,999,999 ns becomes 33 ms.
        return TimeUnit.MILLISECONDS.convert(badPeriodNanos, TimeUnit.NANOSECONDS);
    }

    public void setBadPeriodNanos(long badPeriodNanos) {
        this.badPeriodNanos = badPeriodNanos;
    }

    public long getTotalPeriod() {
        return TimeUnit.MILLISECONDS.convert(totalPeriodNanos, TimeUnit.NANOSECONDS);
    }

    public void setTotalPeriodNanos(long totalPeriodNanos) {
        this.totalPeriodNanos = totalPeriodNanos;
    }

    public long[] getBadFrames() {
        return badFrames;
    }

    public void setBadFrames(long[] badFrames) {
        this.badFrames = badFrames;
    }

    public long[] getBadPeriods() {
        return badPeriods;
    }

    public int getScrollBadFrameCount() {
        return scrollBadFrameCount;
    }

    public void setScrollBadFrameCount(int scrollBadFrameCount) {
        this.scrollBadFrameCount = scrollBadFrameCount;
    }

    public int getScrollTotalFrameCount() {
        return scrollTotalFrameCount;
    }

    public void setScrollTotalFrameCount(int scrollTotalFrameCount) {
        this.scrollTotalFrameCount = scrollTotalFrameCount;
    }

    public long getScrollBadPeriod() {
        return TimeUnit.MILLISECONDS.convert(scrollBadPeriodNanos, TimeUnit.NANOSECONDS);
    }

    public void setScrollBadPeriodNanos(long scrollBadPeriodNanos) {
        this.scrollBadPeriodNanos = scrollBadPeriodNanos;
    }

    public long getScrollTotalPeriod() {
        return TimeUnit.MILLISECONDS.convert(scrollTotalPeriodNanos, TimeUnit.NANOSECONDS);
    }

    public void setScrollTotalPeriodNanos(long scrollTotalPeriodNanos) {
        this.scrollTotalPeriodNanos = scrollTotalPeriodNanos;
    }

    public long[] getScrollBadFrames() {
        return scrollBadFrames;
    }

    public void setScrollBadFrames(long[] scrollBadFrames) {
        this.scrollBadFrames = scrollBadFrames;
    }

    public long[] getScrollBadPeriods() {
        return scrollBadPeriods;
    }

    public void setScrollBadPeriods(long[] scrollBadPeriods) {
        this.scrollBadPeriods = scrollBadPeriods;
    }

    public void setBadPeriods(long[] badPeriods) {
        this.badPeriods = badPeriods;
    }

    public String getFragment() {
        return fragment;
    }

    public void setFragment(String fragment) {
        this.fragment = fragment;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", "lag");

            // Neither array is null-checked, so setBadFrames and setBadPeriods must both have been
            // called before toJson.
            long[] allValues = getBadFrames();
            JSONArray frameBads = new JSONArray();
            for (long v : allValues) {
                // Zero entries are empty slots and are skipped; for example {50,000,000,
                // 40,000,000, 0, …} ns becomes [50, 40].
                if (v > 0) frameBads.put(TimeUnit.MILLISECONDS.convert(v, TimeUnit.NANOSECONDS));
            }
            allValues = getBadPeriods();
            JSONArray periodBads = new JSONArray();
            for (long v : allValues) {
                if (v > 0) periodBads.put(TimeUnit.MILLISECONDS.convert(v, TimeUnit.NANOSECONDS));
            }

            JSONObject tags = new JSONObject();
            // pageName is always put, but a null name removes the key; fragment is added only when
            // non-empty.
            tags.put("pageName", getPageName());
            if (!TextUtils.isEmpty(fragment))
                tags.put("fragment", fragment);
            tags.put("badFrameCount", getBadFrameCount());
            tags.put("badPeriod", getBadPeriod());
            tags.put("totalFrameCount", getTotalFrameCount());
            tags.put("totalPeriod", getTotalPeriod());
            tags.put("topBadFrame", frameBads);
            tags.put("topBadPeriod", periodBads);

            // A report with no frames counted while scrolling has a scroll total of 0, so the
            // scroll keys are left out rather than sent as zeros.
            if (scrollTotalPeriodNanos > 0) {
                allValues = getScrollBadFrames();
                frameBads = new JSONArray();
                for (long v : allValues) {
                    if (v > 0) frameBads.put(TimeUnit.MILLISECONDS.convert(v, TimeUnit.NANOSECONDS));
                }
                allValues = getScrollBadPeriods();
                periodBads = new JSONArray();
                for (long v : allValues) {
                    if (v > 0) periodBads.put(TimeUnit.MILLISECONDS.convert(v, TimeUnit.NANOSECONDS));
                }

                // The scroll arrays are read only inside this branch, so they may stay unset when
                // the scroll total is 0.
                tags.put("scrollBadFrameCount", getScrollBadFrameCount());
                tags.put("scrollBadPeriod", getScrollBadPeriod());
                tags.put("scrollTotalFrameCount", getScrollTotalFrameCount());
                tags.put("scrollTotalPeriod", getScrollTotalPeriod());
                tags.put("scrollTopBadFrame", frameBads);
                tags.put("scrollTopBadPeriod", periodBads);
            }

            json.put("tags", tags);
        } catch (JSONException e) {
            Logger.error(TAG, "FpsEntiry - toJson : " + e.getMessage(), e);
        }
        return json;
    }
}
