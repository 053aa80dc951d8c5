/*
 * Keeps a running mean and a maximum of the CPU readings taken during one page, then writes both
 * into JSON with the page name as a tag.
 */
package com.meituan.metrics.sampler.cpu;

import org.json.JSONException;
import org.json.JSONObject;

import com.meituan.metrics.sampler.BaseSampler;

public class CpuSample extends BaseSampler {
    private double avgCpu;
    private int sampleCount;
    /**
     * Starts at zero, so a page with no readings reports a max of 0.
     */
    private double maxCpu;
    private final String pageName;

    CpuSample(String name) {
        this.pageName = name;
    }

    // Running average plus maximum over all samples so far
    void addSample(double value) {
        // The old count weights the previous mean. For example, a mean of 10 over 2 samples plus a
        // reading of 40 gives (10*2+40)/3 = 20.
        avgCpu = (avgCpu * sampleCount + value) / (sampleCount + 1);
        if (maxCpu < value) {
            maxCpu = value;
        }
        // The count is bumped only after the mean is updated, because the formula above needs the
        // old count.
        sampleCount++;
    }

    public double getAvgCpu() {
        return avgCpu;
    }

    public int getSampleCount() {
        return sampleCount;
    }

    public double getMaxCpu() {
        return maxCpu;
    }

    @Override
    public void fillJson(JSONObject jsonObject) throws JSONException {
        JSONObject metricsObject = new JSONObject();
        JSONObject tagsObject = new JSONObject();

        metricsObject.put("mobile.cpu.avg", decimalFormat.format(avgCpu));
        metricsObject.put("mobile.cpu.max", decimalFormat.format(maxCpu));
        tagsObject.put("pageName", pageName);

        jsonObject.put("metrics", metricsObject);
        jsonObject.put("tags", tagsObject);
    }
}
