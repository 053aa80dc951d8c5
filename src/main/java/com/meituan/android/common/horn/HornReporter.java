/*
 * Builds JSON reports about config fetches and alerts, then uploads them, holding some in a queue
 * until later. buildLogs and buildNetworkLogJson read the cache's server time and url for a status
 * and combine them with fetch timings into request, response and apply entries, plus an optional
 * custom monitor entry. Each entry is timed relative to that server time. buildReportJson and
 * buildAlertJson wrap entries with a device environment block into a one-element JSON array
 * string. uploadLog posts such a string with retries, and addPendingLog and flushPendingLogs keep
 * strings in a static list guarded by its own lock until a flush uploads them.
 */
package com.meituan.android.common.horn;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.uuid.GetUUID;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.RequestBodyBuilder;
import com.sankuai.meituan.retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Horn log reporter
 */

public class HornReporter {

    /**
     * Not instantiable; every member of the class is static.
     */
    private HornReporter() {
    }

    /**
     * Parses the yyyy-MM-dd'T'HH:mm:ss.SSS'Z' UTC form into epoch milliseconds and returns -1 when
     * parsing throws, including on null input.
     */
    private static long parseTimeMillis(String time) {
        long result = -1;
        try {
            Date date = createUtcFormat().parse(time);
            result = date.getTime();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Renders the same UTC instant as English weekday, month, day, year, time and offset in the
     * Asia/Shanghai zone; on any failure the input string is returned unchanged, so the "time" tag
     * may carry either form.
     */
    private static String toShanghaiTime(String time) {
        try {
            Date date = createUtcFormat().parse(time);
            SimpleDateFormat format = new SimpleDateFormat("EEEE MM dd yyyy HH:mm:ss Z", Locale.ENGLISH);
            format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            time = format.format(date);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * A new formatter is built on each call, so no SimpleDateFormat instance, which holds mutable
     * parse state, is shared between callers; the quoted 'Z' is matched as literal text, so the
     * zone comes from setTimeZone.
     */
    @NonNull
    private static SimpleDateFormat createUtcFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /**
     * True when the cache's stored timestamp for its current key is at or before the parsed server
     * time, e.g. stored 5000 vs server 6000 gives true and stored 7000 gives false. Any exception
     * from parsing, the lookup or the conversion yields false.
     */
    private static boolean isUpToDate(LruFileCache cache, String time) {
        boolean result = false;
        try {
            Date date = createUtcFormat().parse(time);
            Long timestamp = Long.valueOf(cache.getTimestamp(cache.getKey()));
            if (timestamp <= date.getTime()) {
                result = true;
            } else {
                result = false;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns request, response and apply entries in that order, all sharing the server time, url
     * and up-to-date flag read from the cache for status. If a builder throws JSONException, the
     * entries added before it are kept and the list comes back short.
     */
    static List<JSONObject> buildLogs(LruFileCache fileCache, String status, String source, String etag, long start, long finish, long applyTime, long applyFinish, String newEtag, int code, boolean applied) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        try {
            String serverTime = fileCache.getTime(status);
            String url = fileCache.getUrl(status);
            long serverTimeInLong = parseTimeMillis(serverTime);
            boolean isUpToDate = isUpToDate(fileCache, serverTime);
            String shTime = toShanghaiTime(serverTime);
            list.add(buildRequestLog(status, start, etag, finish, applyTime, source, shTime, url, isUpToDate, serverTimeInLong));
            list.add(buildResponseLog(String.valueOf(code), status, newEtag, finish, applyTime, source, shTime, url, isUpToDate, serverTimeInLong));
            list.add(buildApplyLog(status, newEtag, finish, applyFinish, applyTime, applied, source, shTime, url, isUpToDate, serverTimeInLong));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Wraps prebuilt entries, such as those from buildLogs, in one report object with the env
     * block and returns it as a one-element JSON array string; on failure it returns "", which
     * uploadLog treats as nothing to send.
     */
    static String buildReportJson(Context context, List<JSONObject> list){
        JSONObject obj = null;
        JSONArray jsonArray = new JSONArray();
        JSONArray logs;
        try {
            obj = new JSONObject();
            obj.put("category", "fe_config_report");
            obj.put("category_type", "fe_perf");
            obj.put("env", buildEnvJson(context));
            logs = new JSONArray();
            Iterator<JSONObject> iterator = list.iterator();
            while (iterator.hasNext()){
                logs.put(iterator.next());
            }
            obj.put("logs", logs);
            jsonArray.put(obj);
            ComboItem.debug("HORN_DEBUG", "populate network log" + jsonArray);
            return jsonArray.toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same report shape as buildReportJson, built in one step. When customTags is non-null, a
     * monitor entry goes first; customTags must then hold a Long under "ts", otherwise the cast or
     * unboxing throws and the whole call returns "".
     */
    static String buildNetworkLogJson(Context context, LruFileCache fileCache, Map<String, Object> customTags, String status, String source, String etag,
                                      String newEtag, long start, long finish, long applyTime, long applyFinish, int code, boolean applied) {
        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject obj = new JSONObject();
            obj.put("category", "fe_config_report");
            obj.put("category_type", "fe_perf");
            obj.put("env", buildEnvJson(context));
            JSONArray logs = new JSONArray();
            String serverTime = fileCache.getTime(status);
            String url = fileCache.getUrl(status);
            boolean isUpToDate = isUpToDate(fileCache, serverTime);
            long serverTimeInLong = parseTimeMillis(serverTime);
            String shTime = toShanghaiTime(serverTime);
            if (customTags != null) {
                logs.put(buildMonitorLog(customTags, finish, applyTime, shTime, url, isUpToDate, serverTimeInLong));
            }
            logs.put(buildRequestLog(status, start, etag, finish, applyTime, source, shTime, url, isUpToDate, serverTimeInLong));
            logs.put(buildResponseLog(String.valueOf(code), status, newEtag, finish, applyTime, source, shTime, url, isUpToDate, serverTimeInLong));
            logs.put(buildApplyLog(status, newEtag, finish, applyFinish, applyTime, applied, source, shTime, url, isUpToDate, serverTimeInLong));
            obj.put("logs", logs);
            jsonArray.put(obj);
            ComboItem.debug("HORN_DEBUG", "populate network log" + jsonArray);
            return jsonArray.toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The value tag is "1" when applied and "0" otherwise; this entry's timing point is
     * applyFinish.
     */
    @NonNull
    private static JSONObject buildApplyLog(String status, String etag, long finish, long applyFinish, long applyTime, boolean applied, String source, String time, String url, boolean isUpToDate, long serverTime) throws JSONException {
        JSONObject objTag = new JSONObject();
        objTag.put("source", source);
        objTag.put("etag", etag);
        objTag.put("time", time);
        objTag.put("url", url);
        objTag.put("isOnline", isUpToDate);
        objTag.put("key", "config_apply");
        objTag.put("value", applied ? "1" : "0");
        objTag.put("from", status);
        JSONObject objLog = new JSONObject();
        objLog.put("tags", objTag);
        objLog.put("type", "config_monitor");
        // With finish 12000, applyTime 11500 and applyFinish 11800, the base is 500 and now is
        // 11300; ts becomes "11" (whole seconds, truncated) and value is 11300 minus the server
        // time in milliseconds.
        long now = elapsed(finish - applyTime, applyFinish);
        objLog.put("ts", "" + now / 1000l);
        objLog.put("value", "" + (now - serverTime));
        return objLog;
    }

    /**
     * The value tag carries the HTTP code as text, and the timing point is finish itself, shifted
     * by the same base as the other entries.
     */
    @NonNull
    private static JSONObject buildResponseLog(String code, String status, String etag, long finish, long applyTime, String source, String time, String url, boolean isUpToDate, long serverTime) throws JSONException {
        JSONObject objTag = new JSONObject();
        objTag.put("source", source);
        objTag.put("etag", etag);
        objTag.put("time", time);
        objTag.put("url", url);
        objTag.put("isOnline", isUpToDate);
        objTag.put("key", "config_response");
        objTag.put("value", code);
        objTag.put("from", status);
        JSONObject objLog = new JSONObject();
        objLog.put("tags", objTag);
        objLog.put("type", "config_monitor");
        long now = elapsed(finish - applyTime, finish);
        objLog.put("ts", "" + now / 1000l);
        objLog.put("value", "" + (now - serverTime));
        return objLog;
    }

    /**
     * The value tag is always "1", and the timing point is start: with start 10000, finish 12000
     * and applyTime 11500, now is 9500 and ts is "9".
     */
    @NonNull
    private static JSONObject buildRequestLog(String status, long start, String etag, long finish, long applyTime, String source, String time, String url, boolean isUpToDate, long serverTime) throws JSONException {
        JSONObject objTag = new JSONObject();
        objTag.put("source", source);
        objTag.put("etag", etag);
        objTag.put("time", time);
        objTag.put("url", url);
        objTag.put("isOnline", isUpToDate);
        objTag.put("key", "config_request");
        objTag.put("value", "1");
        objTag.put("from", status);
        JSONObject objLog = new JSONObject();
        objLog.put("tags", objTag);
        objLog.put("type", "config_monitor");
        long now = elapsed(finish - applyTime, start);
        objLog.put("ts", "" + now / 1000l);
        objLog.put("value", "" + (now - serverTime));
        return objLog;
    }

    /**
     * Mutates the caller's map: it adds time, url and isOnline and removes "ts", which must be a
     * Long. Entries with a null or empty key or a null value are skipped. Because "status" is
     * written after every entry and the map always holds the three added keys, the tag ends as
     * "standard" even if the caller supplied its own status.
     */
    @NonNull
    private static JSONObject buildMonitorLog(Map<String, Object> customTags, long finish, long applyTime, String time, String url, boolean isUpToDate, long serverTime) throws JSONException {
        customTags.put("time", time);
        customTags.put("url", url);
        customTags.put("isOnline", isUpToDate);
        long ts = (Long) customTags.remove("ts");
        JSONObject objTag = new JSONObject();
        for (Map.Entry<String, Object> entry : customTags.entrySet()) {
            String k = entry.getKey();
            Object v = entry.getValue();
            if (k != null && k.length() > 0 && v != null) {
                objTag.put(entry.getKey(), entry.getValue());
            }
            objTag.put("status", "standard");
        }
        JSONObject objLog = new JSONObject();
        objLog.put("tags", objTag);
        objLog.put("type", "config_monitor");
        long now = elapsed(finish - applyTime, ts);
        objLog.put("ts", "" + now / 1000l);
        objLog.put("value", "" + (now - serverTime));
        return objLog;
    }

    /**
     * Returns now minus base; every caller passes finish - applyTime as base, so all timing points
     * shift back by the same amount.
     */
    private static long elapsed(long base, long now) {
        return now - base;
    }

    /**
     * When true, addPendingLog drops new logs; already queued logs, flushPendingLogs and direct
     * uploadLog calls are unaffected.
     */
    static volatile boolean disabled = false;

    /**
     * Report strings awaiting upload; every access synchronizes on this list.
     */
    private static List<String> pendingLogs = new ArrayList<String>();

    /**
     * Any Throwable is swallowed, so callers get no signal that a log was dropped.
     */
    static void addPendingLog(String log) {
        try {
            if (!disabled) {
                synchronized (pendingLogs) {
                    pendingLogs.add(log);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Uploads queued logs in order while holding the list lock, so addPendingLog blocks for the
     * length of the network calls. Only logs that upload successfully are removed; failed ones
     * stay for the next flush. Returns true whenever the loop completes, even if every upload
     * failed.
     */
    static boolean flushPendingLogs() {
        boolean result = false;
        try {
            synchronized (pendingLogs) {
                Iterator<String> it = pendingLogs.iterator();
                while (it.hasNext()) {
                    if (uploadLog(it.next())) {
                        it.remove();
                    }
                }
                result = true;
            }
        } catch (Throwable ignored) {
        }
        return result;
    }

    /**
     * Encodes the text with HornUtils.toLogBytes and posts it as an octet-stream body; returns
     * true only when both the HTTP code and the code in the parsed body are 200. Empty text, null
     * bytes or a null call return false without sending anything.
     */
    static boolean uploadLog(String jsons) {
        int responseCode;
        int statusCode;
        if (!TextUtils.isEmpty(jsons)) {
            byte[] data = HornUtils.toLogBytes(jsons);
            if (data != null) {
                Call call = null;
                RequestBody body = RequestBodyBuilder.build(data, "application/octet-stream");
                call = HornUtils.getLogService().postLogData(body);
                if (null == call) {
                    return false;
                }
                int retryCount = HornUtils.getRetryCount();
                Call callClone;
                Response response;
                responseCode = -1;
                statusCode = -1;
                // only a non-200 HTTP code is retried; every failed attempt is reported
                do {
                    try {
                        // Each attempt executes a fresh clone, so the template call itself is
                        // never executed.
                        callClone = call.clone();
                        response = callClone.execute();
                        if (response == null) {
                            return false;
                        }
                        responseCode = response.code();
                        ComboItem.debug("HORN_DEBUG", "loguploader url:" + response.url());
                        ComboItem.debug("HORN_DEBUG", "loguploader httpCode:" + responseCode);
                        ComboItem.debug("HORN_DEBUG", "loguploader message:" + response.message());
                        if (responseCode != 200) {
                            // A continue in a do-while goes to the loop condition after the
                            // finally block has reported the failure and decremented retryCount.
                            // With a count of 3 and three non-200 replies, three attempts run and
                            // onUploadFailed receives 3, 2 and 1; a count of 0 or less still
                            // allows exactly one attempt.
                            continue;
                        }
                        if (response.body() == null) {
                            return false;
                        }
                        statusCode = ((HornApi.BaseResponse) response.body()).code;
                        ComboItem.debug("HORN_DEBUG", "loguploader statusCode:" + statusCode);
                        return responseCode == 200 && statusCode == 200;
                    } catch (Throwable ignored) {
                        // An exception ends the loop at once with no further attempts; the finally
                        // block still runs first.
                        return false;
                    } finally {
                        // Both codes start at -1, so a null response, a null body or an exception
                        // before the codes are read is also reported as a failure.
                        if (responseCode != 200 || statusCode != 200) {
                            HornUtils.onUploadFailed(retryCount);
                        }
                        retryCount--;
                    }
                } while (retryCount > 0);
            }
        }
        return false;
    }

    /**
     * Sends a one-entry alert at once, bypassing the pending queue; false when the JSON could not
     * be built, since uploadLog rejects "".
     */
    static boolean reportAlert(Context context, String channel) {
        return uploadLog(buildAlertJson(context, channel));
    }

    /**
     * The alert entry carries only the channel as its source tag and the current wall-clock time
     * in whole seconds, with no value field.
     */
    private static String buildAlertJson(Context context, String channel) {
        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject obj = new JSONObject();
            obj.put("category", "fe_config_report");
            obj.put("category_type", "fe_perf");
            obj.put("env", buildEnvJson(context));
            JSONArray logs = new JSONArray();
            JSONObject objTag = new JSONObject();
            objTag.put("source", channel);
            JSONObject objLog = new JSONObject();
            objLog.put("tags", objTag);
            objLog.put("type", "config_alert");
            objLog.put("ts", "" + System.currentTimeMillis() / 1000l);
            logs.put(objLog);
            obj.put("logs", logs);
            jsonArray.put(obj);
            ComboItem.debug("HORN_DEBUG", "populate alert log" + jsonArray);
            return jsonArray.toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Device and app description placed in every report; token and deviceId pass through
     * HornUtils.valueOrDefault with a fallback.
     */
    @NonNull
    private static JSONObject buildEnvJson(Context context) throws JSONException {
        JSONObject objEnv = new JSONObject();
        objEnv.put("os", "Android");
        objEnv.put("osVersion", Build.VERSION.RELEASE);
        objEnv.put("sdkVersion", "0.2.6");
        objEnv.put("deviceProvider", Build.MANUFACTURER);
        objEnv.put("app", HornUtils.getPackageName(context));
        objEnv.put("appVersion", HornUtils.getAppVersion(context));
        objEnv.put("deviceType", Build.MODEL);
        objEnv.put("mccmnc", HornUtils.getMccMnc(context));
        objEnv.put("token", HornUtils.valueOrDefault(HornUtils.getToken(context), "YOUR_DEFAULT_TOKEN"));
        objEnv.put("deviceId", HornUtils.valueOrDefault(GetUUID.getInstance().getUUID(context), ""));
        return objEnv;
    }
}
