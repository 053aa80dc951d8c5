/*
 * Accumulates memory readings for one page into a running average and a maximum, then writes both
 * as metrics, with the page name as a tag, into a JSON object.
 */
package com.meituan.metrics.sampler.memory;

import com.meituan.metrics.sampler.BaseSampler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 页面内存采样数据实体类
 */
public class MemoryRecord extends BaseSampler {

    private double average;
    private double max;
    private int count;
    private final String pageName;

    MemoryRecord(String pageName) {
        this.pageName = pageName;
    }

    void addSample(long pss) {
        // Keeps a running mean without storing samples: an average of 100 over count 1 plus a
        // sample of 200 gives (100*1+200)/2 = 150.
        average = (average * count + pss) * 1.0 / (count + 1);
        // max starts at 0, so any positive first sample becomes the max.
        if (max < pss) max = pss;
        count++;
    }

    public double getAverage() {
        return average;
    }

    public double getMax() {
        return max;
    }

    public int getCount() {
        return count;
    }

    @Override
    public void fillJson(JSONObject json) throws JSONException {
        JSONObject metrics = new JSONObject();
        JSONObject tags = new JSONObject();

        // Only average and max are serialized, through the inherited decimalFormat; count is
        // exposed by its getter but is not written.
        metrics.put("mobile.memory.avg", decimalFormat.format(average));
        metrics.put("mobile.memory.max", decimalFormat.format(max));
        tags.put("pageName", pageName);

        json.put("metrics", metrics);
        json.put("tags", tags);
    }
}
