/*
 * Uploads buffered metrics and stored crash reports. On first use the instance registers as an
 * app-state listener, so each move to the background triggers an upload; startPeriodicReport adds
 * a repeating ThreadManager task that does the same. Metrics are drained from MetricsCache,
 * wrapped with the environment JSON, compressed and posted as one batch. Crashes are loaded from
 * the cache, each is sent as its own form payload, and each is deleted only when the server body
 * reports success. All network work runs on ThreadManager tasks, and each request is tried at most
 * twice with a one-second pause after a failure.
 */
package com.meituan.metrics.net.report;

import android.text.TextUtils;

import com.meituan.metrics.MetricsManager;
import com.meituan.metrics.cache.MetricsCache;
import com.meituan.metrics.EnvironmentInfo;
import com.meituan.metrics.crash.CrashInfo;
import com.meituan.metrics.lifecycle.ActivityLifecycleMonitor;
import com.meituan.metrics.lifecycle.AppStateListener;
import com.meituan.metrics.model.MetricRecord;
import com.meituan.metrics.net.retrofit.MetricsRetrofit;
import com.meituan.metrics.util.Logger;
import com.meituan.metrics.util.StringCompressor;
import com.meituan.metrics.util.thread.ThreadManager;
import com.meituan.metrics.util.thread.ThreadTask;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.RequestBodyBuilder;
import com.sankuai.meituan.retrofit2.Response;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MetricsReporter implements AppStateListener {
    private static volatile MetricsReporter sInstance;
    /**
     * Set after the first schedule so that later calls do nothing; it is never reset.
     */
    private boolean isScheduled;
    private static final long RETRY_DELAY_MS = 1000;
    /**
     * Total attempts per request, counting the first one: with 2, a failing upload is tried twice,
     * with a RETRY_DELAY_MS pause after each failure.
     */
    private static final int RETRY_COUNT = 2;

    public static MetricsReporter getInstance() {
        if (sInstance == null) {
            synchronized (MetricsReporter.class) {
                if (sInstance == null) {
                    sInstance = new MetricsReporter();
                    // Registering inside the lock ties background uploads to the first getInstance
                    // call. It also creates the lifecycle monitor, which needs an Application
                    // context.
                    ActivityLifecycleMonitor.getInstance().addStateListener(sInstance);
                }
            }
        }
        return sInstance;
    }

    public void startPeriodicReport() {
        if (!isScheduled) {
            Logger.log("开始定期60s上报");
            // The same value is passed to schedule as both arguments: 5000 ms in debug mode, 60000
            // ms otherwise.
            final int period = MetricsManager.debug ? 5000 : 60 * 1000;
            ThreadManager.getInstance().schedule(new ThreadTask() {
                @Override
                public void run() {
                    reportMetrics();
                    reportCrashesAsync();
                }
            }, period, period);
            isScheduled = true;
        }
    }

    /**
     * 上报
     *
     * @param logJson
     */
    public void reportMetricsAsync(final String logJson) {
        // Sends the given string as is on a worker task, without adding environment data or going
        // through the cache.
        ThreadManager.getInstance().post(new ThreadTask() {
            @Override
            public void run() {
                postMetricsData2(logJson);
            }
        });
    }

    @Override
    public void onBackground() {
        // 进后台上报一次
        ThreadManager.getInstance().post(new ThreadTask() {
            @Override
            public void run() {
                reportMetrics();
                reportCrashesAsync();
            }
        });
    }

    @Override
    public void onForeground() {

    }

    private void reportMetrics() {
        List<MetricRecord> records = new ArrayList<>();
        MetricsCache metricsCache = MetricsCache.getInstance();
        // Nothing in this method returns the records to the cache, whatever the upload result.
        metricsCache.drainPending(records);
        if (records.size() > 0) {
            EnvironmentInfo core = MetricsManager.getCore();
            // Without environment info or its JSON, the method returns without sending anything.
            if (core != null) {
                JSONObject envJson = core.getEnvJson();
                if (envJson != null) {
                    JSONObject jsonObject = new JSONObject();
                    JSONArray jsonArray = new JSONArray();
                    try {
                        jsonObject.put("env", envJson);
                        for (MetricRecord record : records) {
                            if (record != null) {
                                jsonArray.put(record.toJson());
                                // Each record is serialized and also handed to the interceptor
                                // chain before the batch is posted. The payload has the shape
                                // {"env":{...},"tsd":[record,...]}.
                                MetricsManager.getInstance().getInterceptorChain().onReportEvent(record);
                            }
                        }
                        if (jsonArray.length() > 0) {
                            jsonObject.put("tsd", jsonArray);
                            postMetricsData2(jsonObject.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void postMetricsData2(String logJson) {
        RequestBody requestBody = null;
        // The JSON is compressed and posted as application/json; if compression returns null, no
        // upload happens.
        byte[] b = StringCompressor.compress(logJson);
        if (b != null) {
            requestBody = RequestBodyBuilder.build(b, "application/json");
        }
        if (requestBody != null) {
            try {
                MetricsRetrofit metricsRetrofit = MetricsRetrofit.getInstance();
                Call call = metricsRetrofit.postMetricsData(requestBody);
                Response resp;
                int code = -1;
                int count = RETRY_COUNT;
                // Trace with RETRY_COUNT 2: attempt one fails, count becomes 1, the call is cloned
                // and the thread sleeps 1 s; attempt two fails, count becomes 0, it clones and
                // sleeps again, then leaves the loop. A 200 on either attempt breaks at once. A
                // null response keeps the previous code, which starts at -1.
                while (true) {
                    resp = call.execute();
                    if (resp != null) {
                        code = resp.code();
                    }
                    --count;
                    if (code != 200) {
                        call = call.clone();
                        Thread.sleep(RETRY_DELAY_MS);
                    }
                    if (code == 200 || count <= 0) {
                        break;
                    }
                }
            } catch (Exception e) {
            }
            // Logged whether or not the upload succeeded, including when an exception was
            // swallowed above.
            Logger.log("report done");
        }
    }

    public void reportCrashesAsync() {
        ThreadManager.getInstance().post(new ThreadTask() {
            @Override
            public void run() {
                reportCrashes();
            }
        });
    }

    /**
     * 上报
     */
    private void reportCrashes() {
        List<CrashInfo> crashList = MetricsCache.getInstance().loadCrashes();
        // Prints a message and returns when there is nothing stored.
        if (crashList == null || crashList.size() <= 0) {
            System.out.println("Crash report failure: empty");
            return;
        }
        JSONObject object = null;
        JSONArray evs = null;
        JSONObject snapshotDispatch = null;
        EnvironmentInfo core = MetricsManager.getCore();
        // Without environment info or an app name, no crash is sent in this pass.
        if (core == null || TextUtils.isEmpty(core.getAppName())) {
            return;
        }
        for (CrashInfo crashInfo : crashList) {
            if (crashInfo == null) {
                continue;
            }
            try {
                // Each crash becomes one event:
                // {"nm":"crash","tm":time,"val":{log,guid,c_activity_name,crashVersion, and option
                // when present}}.
                object = new JSONObject();
                object.put("nm", "crash");
                object.put("tm", crashInfo.getTime());

                JSONObject valJson = new JSONObject();
                valJson.put("log", crashInfo.getLog());
                valJson.put("guid", crashInfo.getGuid());
                valJson.put("c_activity_name", crashInfo.getActivityName());
                valJson.put("crashVersion", crashInfo.getCrashVersion());  // 异常版本
                if (!TextUtils.isEmpty(crashInfo.getOption())) {
                    valJson.put("option", crashInfo.getOption());
                }
                object.put("val", valJson);
            } catch (JSONException e) {
                continue;
            } finally {
                // Wraps the event in a one-element "evs" array and adds device, app and
                // crash-context fields, then sends it.
                if (object != null) {
                    evs = new JSONArray();
                    evs.put(object);
                    try {
                        snapshotDispatch = new JSONObject();
                        snapshotDispatch.put("evs", evs);
                    } catch (JSONException e) {
                    }

                    try {
                        snapshotDispatch.put("ch", crashInfo.getChannel());
                        snapshotDispatch.put("ct", "android");
                        snapshotDispatch.put("dm", core.model);
                        snapshotDispatch.put("sc", core.getScreenSize());
                        snapshotDispatch.put("cityid", crashInfo.getCityId());

                        String uuid = crashInfo.getUuid();
                        if (TextUtils.isEmpty(uuid)) {
                            // When the crash has no uuid, the environment's uuid is used instead,
                            // or "" when that is null too.
                            uuid = core.getUuid() == null ? "" : core.getUuid();
                        }
                        snapshotDispatch.put("uuid", uuid);
                        snapshotDispatch.put("app", core.getAppVersion());
                        snapshotDispatch.put("net", crashInfo.getNet());
                        snapshotDispatch.put("os", crashInfo.getOs());
                        snapshotDispatch.put("appnm", core.getAppName());
                        snapshotDispatch.put("brand", core.brand);
                        snapshotDispatch.put("model", core.model);
                        snapshotDispatch.put("did", core.getDeviceId());
                        snapshotDispatch.put("uid", core.getUserId());
                    } catch (JSONException e) {
                    }

                    String temp = "";
                    StringBuilder sb = new StringBuilder();
                    // The body is form-encoded as "type=stat&content=" followed by the URL-encoded
                    // JSON; sendCrashData then compresses it.
                    sb.append("type=stat&content=");
                    try {
                        temp = URLEncoder.encode(snapshotDispatch.toString(), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.isEmpty(temp)) {
                        // An empty encoding returns from the whole method, so crashes later in
                        // this pass are not sent.
                        return;
                    }
                    sb.append(temp);
                    sendCrashData(sb.toString(), crashInfo.getGuid());
                }
            }
        }
    }

    /**
     * Posts one compressed crash payload, using the same two-attempt retry as the metrics upload.
     */
    private void sendCrashData(String tsdSnapshot, String guid) {
        int code = -1;
        int apiCode = -1;
        if (TextUtils.isEmpty(tsdSnapshot)) return;
        byte[] snapshot = StringCompressor.compress(tsdSnapshot);
        if (snapshot != null) {
            try {
                RequestBody requestBody = RequestBodyBuilder.build(snapshot, "application/x-www-form-urlencoded");
                MetricsRetrofit metricsRetrofit = MetricsRetrofit.getInstance();
                Call call = metricsRetrofit.postCrashData(requestBody);
                int count = RETRY_COUNT;
                Response resp;

                do {
                    resp = call.execute();
                    if (resp != null) {
                        code = resp.code();
                        // The response body is cast to CrashResponse, and its status field is what
                        // decides deletion below.
                        CrashResponse crashResponse = (CrashResponse) resp.body();
                        if (crashResponse != null) {
                            apiCode = crashResponse.status;
                        }
                    }
                    --count;
                    if (code != 200) {
                        call = call.clone();
                        Thread.sleep(RETRY_DELAY_MS);
                    }
                } while (code != 200 && count > 0);
                // Deletion depends on the body status, not the HTTP code: an HTTP 200 whose body
                // status is not 200 leaves the crash undeleted here.
                if (apiCode == 200) {
                    System.out.println("Crash report success: " + guid);
                    MetricsCache.getInstance().deleteByGuids(new String[]{guid});
                }
            } catch (Exception e) {
                // Network errors, interruption during the sleep and a failed cast all end up here,
                // and no deletion happens.
                System.out.println("Crash report failure: " + e.getMessage());
            }
        }
    }
}
