package com.meituan.android.common.performance.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Map to JSON conversion for report payloads.
 */
public class JsonUtils {

    /**
     * A JSON object with the map's entries; null keys are skipped, null values left out. An empty
     * object for a null map.
     */
    public static JSONObject toJsonObjectFromObjects(Map<String, ?> map) {
        JSONObject json = new JSONObject();
        if (map == null) {
            return json;
        }
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            if (entry.getKey() == null) {
                continue;
            }
            try {
                json.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                Logger.error("JsonUtils", "skipped " + entry.getKey() + ": " + e.getMessage());
            }
        }
        return json;
    }
}
