/*
 * Holds one FPS measurement of a given type (page, scroll or custom) for a page name or custom
 * key. addSample builds a running mean of per-frame values, weighted by frame count, plus a
 * minimum, and merge folds another sample in by weight. fillJson clamps both values and writes
 * them under type-specific metric names. A separate counter-based path (computeFps,
 * accumulateFrames, finishFps) derives the average from frame counts over nanoseconds measured
 * from the startTime and startFrameCount fields.
 */
package com.meituan.metrics.sampler.fps;

import android.text.TextUtils;

import com.meituan.metrics.sampler.BaseSampler;

import org.json.JSONException;
import org.json.JSONObject;

public class FpsSample extends BaseSampler {
    public static final String TYPE_CUSTOM = "custom";
    public static final String TYPE_AUTO = "auto";
    int startFrameCount;
    long startTime;
    boolean active;
    private long totalDuration;
    private int totalFrames;

    private double avgFps = 0;
    /**
     * Starts high so the first addSample replaces it. If nothing is added, fillJson lowers it to
     * avgFps.
     */
    double minFps = Integer.MAX_VALUE;
    String defaultType = TYPE_AUTO;
    private String type;
    private final String pageName;
    private double sampleWeight = 0;

    FpsSample(String type, String name) {
        this.pageName = name;
        this.type = type;
    }

    public String getType2() {
        return type;
    }

    public String getPageName() {
        return pageName;
    }

    public double getAvgFps() {
        return avgFps;
    }

    public double getMinFps() {
        return minFps;
    }


    void computeFps(long timestamp, int curFrameCount) {
        long duration = timestamp - startTime;
        int frameCount = curFrameCount - startFrameCount;
        if (duration > 0 && frameCount > 0) {
            // For example, 120 frames over 2E9 ns gives 120*1E9/2E9 = 60.
            avgFps = frameCount * 1E9 / duration;
        }
    }

    void finishFps() {
        if (totalDuration > 0 && totalFrames > 0) {
            // This overwrites avgFps with the accumulated totals. reset() clears only those
            // totals, not avgFps.
            avgFps = totalFrames * 1E9 / totalDuration;
        }
    }

    void accumulateFrames(long timestamp, int curFrameCount) {
        long duration = timestamp - startTime;
        int frameCount = curFrameCount - startFrameCount;
        // Intervals with no elapsed time or no new frames are skipped, leaving the totals
        // unchanged.
        if (duration > 0 && frameCount > 0) {
            totalDuration += duration;
            totalFrames += frameCount;
        }
    }

    void reset() {
        totalDuration = 0;
        totalFrames = 0;
    }

    @Override
    public boolean isReportable() {
        return avgFps > 0;
    }


    void addSample(double fps) {
        sampleWeight += 1;
        if (fps < minFps) {
            minFps = fps;
        }
        // For example, weight 3 with a mean of 50, plus 60, gives weight 4 and (3*50+60)/4 = 52.5.
        avgFps = ((sampleWeight - 1.0) * avgFps + fps) / sampleWeight;
    }

    double getSampleWeight() {
        return sampleWeight;
    }

    // Weighted merge of another sample's average and minimum into this one
    void merge(FpsSample fpsSample) {
        if (fpsSample == null) {
            return;
        }
        // A null or empty sample would add no weight, so it is ignored.
        if (fpsSample.sampleWeight < 1) {
            return;
        }
        sampleWeight += fpsSample.sampleWeight;
        if (fpsSample.minFps < this.minFps) {
            this.minFps = fpsSample.minFps;
        }
        // For example, weight 10 at 60 merged with weight 5 at 30 gives weight 15 and
        // (10*60+5*30)/15 = 50.
        this.avgFps = ((sampleWeight - fpsSample.sampleWeight) * avgFps
                + fpsSample.avgFps * fpsSample.sampleWeight) / sampleWeight;
    }

    @Override
    public void fillJson(JSONObject jsonObject) throws JSONException {
        // Clamping changes the stored fields, so any later read or merge sees the capped values.
        if (avgFps > 60.0) {
            avgFps = 60.0;
        }
        if (minFps > avgFps) {
            minFps = avgFps;
        }
        JSONObject fpsInfo = new JSONObject();
        JSONObject tags = new JSONObject();
        if (TextUtils.equals("page", type)) {
            fpsInfo.put("mobile.fps.page.avg.v2", decimalFormat.format(avgFps));
            fpsInfo.put("mobile.fps.page.min.v2", decimalFormat.format(minFps));
            tags.put("pageName", pageName);
        } else if (TextUtils.equals("scroll", type)) {
            fpsInfo.put("mobile.fps.scroll.avg.v2", decimalFormat.format(avgFps));
            fpsInfo.put("mobile.fps.scroll.min.v2", decimalFormat.format(minFps));
            tags.put("pageName", pageName);
        } else if (TextUtils.equals("custom", type)) {
            // A custom sample with an empty key, or any unknown type, writes empty metrics and
            // tags objects.
            if (!TextUtils.isEmpty(pageName)) {
                fpsInfo.put("mobile.fps.custom.avg.v2", decimalFormat.format(avgFps));
                fpsInfo.put("mobile.fps.custom.min.v2", decimalFormat.format(minFps));
                tags.put("key", pageName);
            }
        }
        jsonObject.put("metrics", fpsInfo);
        jsonObject.put("tags", tags);
    }
}
