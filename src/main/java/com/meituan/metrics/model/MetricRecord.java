/*
 * Base type for metric records. Each record captures its creation time and serializes to JSON with
 * "type", "ts" and whatever fields the subclass adds in fillJson.
 */
package com.meituan.metrics.model;

import com.meituan.metrics.util.TimeUtil;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MetricRecord {
    private long timestamp;

    public MetricRecord() {
        timestamp = TimeUtil.now();
    }

    public abstract String getType();

    protected abstract void fillJson(JSONObject jsonObject) throws JSONException;

    public final JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", getType());
            jsonObject.put("ts", timestamp);
            // Subclass fields are added last and may overwrite "type" or "ts". If a JSONException
            // is thrown, whatever was put before it is still in the returned object.
            fillJson(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public boolean isReportable() {
        return true;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
