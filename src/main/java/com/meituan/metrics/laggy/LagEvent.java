package com.meituan.metrics.laggy;

import com.meituan.metrics.model.MetricRecord;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * One main-thread message that ran longer than the threshold, with the stacks sampled during it.
 */
public class LagEvent extends MetricRecord {
    private final String pageName;
    private final long duration;
    private final long threshold;
    private final List<StackTraceElement[]> samples;

    public LagEvent(String pageName, long duration, long threshold, List<StackTraceElement[]> samples) {
        this.pageName = pageName;
        this.duration = duration;
        this.threshold = threshold;
        this.samples = samples;
    }

    public String getPageName() {
        return pageName;
    }

    public long getDuration() {
        return duration;
    }

    public long getThreshold() {
        return threshold;
    }

    /**
     * The sampled stacks as text, each sample's frames one a line, samples separated by a blank line.
     */
    public String getStackTrace() {
        StringBuilder sb = new StringBuilder();
        if (samples != null) {
            for (StackTraceElement[] sample : samples) {
                if (sample == null) {
                    continue;
                }
                for (StackTraceElement element : sample) {
                    sb.append(element.toString()).append('\n');
                }
                sb.append('\n');
            }
        }
        return sb.toString();
    }

    @Override
    public String getType() {
        return "lag";
    }

    @Override
    protected void fillJson(JSONObject jsonObject) throws JSONException {
        JSONObject metrics = new JSONObject();
        JSONObject tags = new JSONObject();
        metrics.put("mobile.lag.duration", duration);
        tags.put("pageName", pageName);
        tags.put("threshold", threshold);
        jsonObject.put("metrics", metrics);
        jsonObject.put("tags", tags);
    }

}
