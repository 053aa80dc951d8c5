/*
 * Collects metric values and tags on an instance and posts them as a form-encoded JSON body over
 * HTTP on a shared background executor. The constructor records the app id, platform "1", an
 * optional union id and device details, while appVersion is static and resolved once per process.
 * addValues and addTag fill two maps that nothing in this class clears, so every send includes
 * every earlier entry. Each report method sets a category, a "value" series and page/device tags,
 * then calls send. send builds the URL and payload on the caller's thread and queues only the
 * POST.
 */
package com.dianping.monitor.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dianping.monitor.DeviceUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MetricMonitorImpl implements MetricMonitor {

    private static final String LOG_TAG = "MetricMonitorService";

    private static final String BETA_URL = "http://broker-beta.example/broker-service";
    private static final String CATDOT_BASE_URL = "http://metrics.example/broker-service";
    private static final String METRIC_URL = CATDOT_BASE_URL + "/api/metric";
    private static final int API_VERSION = 1;
    private static final int DEFAULT_FLAG = 1;
    static boolean DEBUG = InstallMarker.DEBUG;

    /**
     * Static and shared by all instances; the first constructor that finds it empty fills it, and
     * later instances reuse that value.
     */
    private static String appVersion;
    /**
     * With an unbounded queue, ThreadPoolExecutor never grows past its single core thread, so
     * queued sends run one at a time in submission order.
     */
    private static Executor executor = new ThreadPoolExecutor(1, 2, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    private String appId;
    private String platform;
    private String unionId;
    /**
     * Starts with appId and platform; any later put under the same key replaces the earlier value
     * for all following sends.
     */
    private Map<String, String> tags = new HashMap<String, String>();
    /**
     * Keeps the caller's list by reference, so changes to that list before send show up in the
     * payload.
     */
    private Map<String, List<Float>> values = new HashMap<String, List<Float>>();
    private String sysVersion;
    private String model;

    public MetricMonitorImpl(int appId, Context context) {
        this(appId, context, null);
    }

    public MetricMonitorImpl(int appId, Context context, String unionId) {
        // Stored as a decimal string, e.g. 42 becomes "42", which also makes it non-empty for the
        // check in send.
        this.appId = appId + "";
        this.platform = 1 + "";
        // Left null when absent, which makes send omit the unionId query parameter.
        if (unionId != null) {
            this.unionId = unionId;
        }
        if (TextUtils.isEmpty(appVersion)) {
            appVersion = DeviceUtils.getAppVersion(context) + "";
        }
        sysVersion = DeviceUtils.getSystemVersion();
        model = DeviceUtils.getModel();
        tags.put("appId", appId + "");
        tags.put("platform", this.platform);
    }

    @Override
    public MetricMonitor addValues(String name, List<Float> values) {
        // Only the empty string is rejected; a null name is stored, and a repeated name replaces
        // the earlier list.
        if (!"".equals(name)) this.values.put(name, values);
        return this;
    }

    @Override
    public MetricMonitor addTag(String tag, String value) {
        if (!"".equals(tag)) tags.put(tag, value);
        return this;
    }

    /**
     * Produces "data=" plus the URL-encoded JSON {kvs, tags, ts}, with ts in whole seconds (e.g.
     * 12345 ms gives 12); any exception returns null.
     */
    private byte[] buildPayload() {
        try {
            JSONObject data = new JSONObject();
            // When toValuesJson returns null for an empty map, JSONObject.put with a null value
            // leaves "kvs" out entirely; the same holds for "tags".
            data.put("kvs", toValuesJson(values));
            data.put("tags", toTagsJson(tags));
            data.put("ts", System.currentTimeMillis() / 1000);
            // 最终数据
            StringBuffer postBuffer = new StringBuffer();
            postBuffer.append("data=").append(URLEncoder.encode(data.toString()));
            return postBuffer.toString().getBytes();

        } catch (Exception e) {
            return null;
        }
    }

    private JSONObject toTagsJson(Map<String, String> tagMaps) throws JSONException {
        if (tagMaps == null || tagMaps.isEmpty()) return null;
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, String> entry : tagMaps.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            jsonObject.put(key, value);
        }
        return jsonObject;
    }

    private JSONObject toValuesJson(Map<String, List<Float>> valueMaps) throws JSONException {
        if (valueMaps == null || valueMaps.isEmpty()) return null;
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, List<Float>> entry : valueMaps.entrySet()) {
            String key = entry.getKey();
            List<Float> valueList = entry.getValue();
            jsonObject.put(key, toFloatArray(valueList));
        }
        return jsonObject;
    }

    private JSONArray toFloatArray(List<Float> list) {
        // Returning null here makes the caller's put drop this metric name from "kvs".
        if (list == null || list.isEmpty()) return null;
        JSONArray jsonArray = new JSONArray();
        for (Float value : list) {
            // The Float is unboxed and widened to double; a null element throws
            // NullPointerException, which escapes this loop and makes buildPayload return null.
            double v = Float.valueOf(value);
            try {
                // JSONArray rejects NaN and infinite doubles with JSONException, so such samples
                // are printed and skipped while the rest are kept.
                jsonArray.put(v);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray;
    }


    private void send() {
        // Sends nothing when appVersion is empty; appId and platform are filled by the
        // constructor.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appVersion) || TextUtils.isEmpty(platform)) return;
        String baseUrl = CatdotUrls.getMetricUrl();
        if (DEBUG)
            Log.d(LOG_TAG, "url URL : " + baseUrl);

        final StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(baseUrl).append("?");
        // Example: appId "42" and unionId "u1" give base?p=42&v=1&unionId=u1.
        urlBuilder.append("p=").append(appId).append("&v=").append(API_VERSION);
        if (unionId != null) urlBuilder.append("&unionId=").append(unionId);
        final String url = urlBuilder.toString();
        // The payload is built before the task is queued, so tags or values changed after
        // send() do not affect what gets sent.
        final byte[] body = buildPayload();

        executor.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection urlConnection = null;
                OutputStream out = null;
                InputStream in = null;
                try {
                    urlConnection = (HttpURLConnection) new URL(url).openConnection();
                    // Both connect and read wait at most 15 seconds before throwing into the catch
                    // below.
                    urlConnection.setReadTimeout(15 * 1000);
                    urlConnection.setConnectTimeout(15 * 1000);
                    urlConnection.setDoInput(true);
                    urlConnection.setDoOutput(true);
                    urlConnection.setRequestMethod("POST");

                    // Writing the body sends the POST; a null body from buildPayload makes write
                    // throw, which is reported as a failure.
                    out = urlConnection.getOutputStream();
                    out.write(body);

                    in = urlConnection.getInputStream();
                    // Integer division keeps only the status class, e.g. 204/100 is 2 (success)
                    // and 304/100 is 3; HttpURLConnection.getInputStream throws for 4xx/5xx, so
                    // those reach the catch.
                    boolean status = urlConnection.getResponseCode() / 100 == 2;
                    if (status) {
                        if (DEBUG)
                            Log.d(LOG_TAG, "Metric report send success");
                    } else {
                        if (DEBUG)
                            Log.e(LOG_TAG, "Failed to send Metric report");
                    }
                } catch (Exception ex) {
                    if (DEBUG)
                        Log.e(LOG_TAG, "Failed to send Metric report");
                } finally {
                    // Cleanup runs on success and failure alike, closing both streams before
                    // disconnecting.
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (in != null) {
                        try {
                            in.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
            }
        });
    }

    @Override
    public void flush() {
        // Adds the static app version as the "version" tag, then sends whatever values and tags
        // have built up.
        tags.put("version", appVersion);
        send();
    }

    @Override
    public void reportCpu(String page, Float... values) {
        // Overwrites the category of this shared tag map, so a later report of another kind
        // relabels everything sent from then on.
        tags.put("category", "cpu");
        // A null array skips the values step; zero arguments produce an empty list, which
        // toFloatArray drops. Example: reportCpu("home", 12.5f, 30f) sends kvs
        // {"value":[12.5,30.0]}.
        if (values != null) {
            List<Float> list = new LinkedList<Float>();
            for (Float value : values) {
                list.add(value);
            }
            addValues("value", list);
        }
        // An empty page is ignored by addTag and keeps the previous page tag; a null page is
        // stored.
        addTag("page", page);
        addTag("sysVersion", sysVersion);
        addTag("model", model);
        addTag("appVersion", appVersion);
        send();
    }

    @Override
    public void reportMem(String page, Float... values) {
        // Same steps as reportCpu, with the category set to "mem".
        tags.put("category", "mem");
        if (values != null) {
            List<Float> list = new LinkedList<Float>();
            for (Float value : values) {
                list.add(value);
            }
            addValues("value", list);
        }
        addTag("page", page);
        addTag("sysVersion", sysVersion);
        addTag("model", model);
        addTag("appVersion", appVersion);
        send();
    }

    @Override
    public void reportFps(String page, Float... values) {
        // Same steps as reportCpu, with the category set to "fps".
        tags.put("category", "fps");
        if (values != null) {
            List<Float> list = new LinkedList<Float>();
            for (Float value : values) {
                list.add(value);
            }
            addValues("value", list);
        }
        addTag("page", page);
        addTag("sysVersion", sysVersion);
        addTag("model", model);
        addTag("appVersion", appVersion);
        send();
    }
}
