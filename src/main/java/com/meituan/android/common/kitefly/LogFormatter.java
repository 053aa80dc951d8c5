package com.meituan.android.common.kitefly;

import android.content.Context;

import com.meituan.android.common.kitefly.utils.CompressUtils;
import com.meituan.uuid.GetUUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns logs into the upload body: a JSON array of groups, each
 * {"category": report type, "env": {...}, "logs": [log, ...]}, where a log is
 * {"log", "type" (its tag), "ts" (seconds, as a string), "level", "ch", "tags"}.
 */
class LogFormatter {
    /**
     * Most logs one request carries.
     */
    static final int MAX_LOGS_PER_REQUEST = 50;

    static String toJson(Context context, Log log) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("log", log.log == null ? "" : log.log);
        json.put("type", log.tag == null ? "" : log.tag);
        json.put("ts", String.valueOf(log.ts / 1000));
        json.put("level", log.level);
        if (log.channel != null) {
            json.put("ch", log.channel);
        }
        json.put("tags", new JSONObject(log.tags == null ? new LinkedHashMap<String, Object>() : log.tags));
        return json.toString();
    }

    static String toReportContent(Context context, Log log) throws JSONException {
        JSONArray logs = new JSONArray();
        logs.put(new JSONObject(toJson(context, log)));
        return new JSONArray().put(group(context, log.reportType, logs)).toString();
    }

    /**
     * Groups stored rows (by report type) into request bodies of at most MAX_LOGS_PER_REQUEST
     * logs; each body maps to the rows it holds. Rows whose JSON is broken are left out.
     */
    static Map<String, List<CachedLog>> group(Context context, Map<String, List<CachedLog>> items) throws JSONException {
        Map<String, List<CachedLog>> result = new LinkedHashMap<>();
        if (items == null) {
            return result;
        }
        for (Map.Entry<String, List<CachedLog>> entry : items.entrySet()) {
            List<CachedLog> rows = entry.getValue();
            for (int start = 0; start < rows.size(); start += MAX_LOGS_PER_REQUEST) {
                List<CachedLog> chunk = new ArrayList<>();
                JSONArray logs = new JSONArray();
                for (CachedLog row : rows.subList(start, Math.min(rows.size(), start + MAX_LOGS_PER_REQUEST))) {
                    try {
                        logs.put(new JSONObject(row.json));
                        chunk.add(row);
                    } catch (JSONException ignored) {
                    }
                }
                if (!chunk.isEmpty()) {
                    result.put(new JSONArray().put(group(context, entry.getKey(), logs)).toString(), chunk);
                }
            }
        }
        return result;
    }

    private static JSONObject group(Context context, String reportType, JSONArray logs) throws JSONException {
        JSONObject group = new JSONObject();
        group.put("category", reportType == null ? "" : reportType);
        group.put("env", env(context));
        group.put("logs", logs);
        return group;
    }

    private static JSONObject env(Context context) throws JSONException {
        JSONObject env = new JSONObject();
        env.put("token", CompressUtils.getToken(context));
        env.put("os", "android");
        env.put("pkg", CompressUtils.getPackageName(context));
        env.put("appVersion", CompressUtils.getVersionName(context));
        env.put("net", CompressUtils.getNetworkType(context));
        env.put("process", CompressUtils.getProcessName(context));
        env.put("uuid", GetUUID.getInstance().getUUID(context));
        return env;
    }
}
