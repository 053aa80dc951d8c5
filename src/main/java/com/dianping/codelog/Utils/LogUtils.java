package com.dianping.codelog.Utils;

import android.text.TextUtils;

import com.dianping.codelog.CodeLogger;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Formats code-log lines and uploads them to the log server (LogConfig.getUploadUrl). */
public class LogUtils {

    /** A null or blank tag gives "". */
    public static String formatTag(String tag) {
        return tag == null ? "" : tag.trim();
    }

    /** A null log gives ""; line breaks are kept as escaped "\n" so that one log is one line. */
    public static String formatLog(String log) {
        return log == null ? "" : log.replace("\r", "").replace("\n", "\\n");
    }

    public static JSONObject toJson(String level, long time, String category, String log) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("level", level);
            obj.put("time", time);
            obj.put("category", category);
            obj.put("log", log);
        } catch (JSONException e) {
            CodelogLogger.error("LogUtils", e.toString());
        }
        return obj;
    }

    /** A log line for upload: toJson plus the app version and the device's union id. */
    public static JSONObject buildLogJson(String level, long time, String category, String log) {
        JSONObject obj = toJson(level, time, category, log);
        try {
            obj.put("appVersion", AppInfo.getVersionName(CodeLogger.getContext()));
            if (CodeLogger.getLogger() != null) {
                obj.put("unionId", CodeLogger.getLogger().getUnionId());
            }
        } catch (JSONException e) {
            CodelogLogger.error("LogUtils", e.toString());
        }
        return obj;
    }

    /** An error line is uploaded at once (when the network may be used); other lines wait for a batch. */
    public static void reportLog(boolean isError, JSONObject data, UploadCallback callback) {
        if (isError && LogConfig.isNetworkEnabled() && data != null) {
            uploadLogs(new JSONArray().put(data).toString(), callback);
        }
    }

    /** POSTs a JSON array of log lines; runs on the caller's thread. */
    public static void uploadLogs(String jsonArray, UploadCallback callback) {
        String url = LogConfig.getUploadUrl(LogConfig.isUploadEnabled());
        boolean ok = false;
        if (!TextUtils.isEmpty(url) && jsonArray != null && !"[]".equals(jsonArray)) {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(jsonArray.getBytes("UTF-8"));
                }
                ok = conn.getResponseCode() / 100 == 2;
            } catch (Exception e) {
                CodelogLogger.error("LogUtils", "upload failed: " + e);
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
        if (callback != null) {
            if (ok) {
                callback.onSuccess();
            } else {
                callback.onFailure();
            }
        }
    }
}
