/*
 * Carries one custom metric record: a caller-chosen type, a map of metric values and an optional
 * map of tags. toJson writes "type" and "metrics", and adds "tags" only when at least one tag
 * exists. The setters store the maps by reference, so changes the caller makes later show up in
 * toJson.
 */
package com.meituan.android.common.performance.statistics.customize;

import com.meituan.android.common.performance.statistics.JsonPayload;
import com.meituan.android.common.performance.utils.JsonUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomizeEntity extends JsonPayload {

    private String type;
    private Map<String, Object> metrics;
    private Map<String, Object> tags;

    public void setType(String t) {
        type = t;
    }

    public String getType() {
        return type;
    }

    public void setMetrics(Map<String, Object> m) {
        metrics = m;
    }

    public Map<String, Object> getMetrics() {
        return metrics;
    }

    public void setTags(Map<String, Object> t) {
        tags = t;
    }

    public Map<String, Object> getTags() {
        return tags;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("metrics", JsonUtils.toJsonObjectFromObjects(getMetrics()));
            // A null or empty tag map leaves the "tags" key out instead of writing an empty
            // object.
            if (tags != null && tags.size() > 0) {
                json.put("tags", JsonUtils.toJsonObjectFromObjects(getTags()));
            }
        } catch (JSONException e) {}
        return json;
    }
}
