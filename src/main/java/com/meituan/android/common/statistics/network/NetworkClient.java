package com.meituan.android.common.statistics.network;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.common.statistics.quickreport.ConfigResponse;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GETs of the statistics SDK: text of a URL (null on any failure) and the config
 * service's answer {code, message, content, fromCache}.
 */
public final class NetworkClient {
    private static final int TIMEOUT_MS = 15000;

    private NetworkClient() {
    }

    public static String getString(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public static ConfigResponse requestConfig(String url) {
        String text = getString(url);
        if (text == null) {
            return null;
        }
        try {
            JsonObject json = new JsonParser().parse(text).getAsJsonObject();
            ConfigResponse response = new ConfigResponse();
            response.code = json.has("code") ? json.get("code").getAsInt() : -1;
            response.message = json.has("message") && !json.get("message").isJsonNull() ? json.get("message").getAsString() : null;
            JsonElement content = json.get("content");
            response.content = content;
            response.fromCache = json.has("fromCache") && json.get("fromCache").getAsBoolean();
            return response;
        } catch (Exception e) {
            return null;
        }
    }
}
