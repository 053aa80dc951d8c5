/*
 * Wraps a metric map and a date string as a report record. fillJson writes the map under "metrics"
 * and the date under "tags", with each "-" in the date turned into "/". isReportable accepts the
 * record only when every metric value is a non-negative Long.
 */
package com.meituan.metrics.traffic;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.meituan.metrics.model.MetricRecord;

public class TrafficReport extends MetricRecord {

    private final Map<String, ?> metrics;
    private final String date;

    TrafficReport(Map<String, ?> metrics, String date) {
        this.metrics = metrics;
        this.date = date;
    }

    public Map getMetrics() {
        return metrics;
    }

    public String getDate() {
        return date;
    }

    @Override
    public void fillJson(JSONObject jsonObject) throws JSONException {
        jsonObject.put("metrics", new JSONObject(metrics));

        JSONObject tags = new JSONObject();
        tags.put("date", date.replace("-", "/"));
        jsonObject.put("tags", tags);
    }

    @Override
    public String getType() {
        return "default";
    }

    @Override
    public boolean isReportable() {
        boolean valid = true;
        // An empty map passes; an Integer value such as 5 fails because only Long is accepted.
        for (Object metricsValue : metrics.values()) {
            if (!(metricsValue instanceof Long) || (((Long) metricsValue) < 0)) {
                valid = false;
                break;
            }
        }
        return valid;
    }
}
