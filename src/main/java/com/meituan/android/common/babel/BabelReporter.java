package com.meituan.android.common.babel;

import android.content.Context;

import com.meituan.android.common.babel.network.LogUploadService;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.common.kitefly.ReportResponse;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.RequestBodyBuilder;
import com.sankuai.meituan.retrofit2.callfactory.urlconnection.UrlConnectionCallFactory;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;

/**
 * Sends logs straight to the log collector (POST fe_perf, gzip), not through the log store, with
 * the token and uuid its EnvTracker gives, and tells the callback (if any) whether the collector
 * took them (HTTP 200). Sending runs on one background thread. The collector's host is the
 * setting babel.host (default 127.0.0.1).
 */
public class BabelReporter {
    private static final Executor executor = Executors.newSingleThreadExecutor();
    private final Context context;
    private final EnvTracker envTracker;

    public interface ReportCallback {
        void onReported(boolean success);
    }

    private BabelReporter(Builder builder) {
        context = builder.context;
        envTracker = builder.envTracker;
    }

    public void report(Log log, ReportCallback callback) {
        report(Collections.singletonList(log), callback);
    }

    public void report(final List<Log> logs, final ReportCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                boolean success = send(logs);
                if (callback != null) {
                    callback.onReported(success);
                }
            }
        });
    }

    /**
     * The body is one group per report type: {"category", "env": {token, uuid, os, pkg}, "logs"}.
     */
    String toBody(List<Log> logs) throws Exception {
        Map<String, JSONArray> groups = new LinkedHashMap<>();
        for (Log log : logs) {
            JSONObject json = new JSONObject();
            json.put("log", log.log == null ? "" : log.log);
            json.put("type", log.tag == null ? "" : log.tag);
            json.put("ts", log.ts);
            json.put("level", log.level);
            json.put("tags", new JSONObject(log.tags == null ? new LinkedHashMap<String, Object>() : log.tags));
            String category = log.reportType == null ? "" : log.reportType;
            if (!groups.containsKey(category)) {
                groups.put(category, new JSONArray());
            }
            groups.get(category).put(json);
        }
        JSONObject env = new JSONObject();
        env.put("token", envTracker == null ? "" : envTracker.getToken());
        env.put("uuid", envTracker == null ? "" : envTracker.getUuid());
        env.put("os", "android");
        env.put("pkg", context.getPackageName());
        JSONArray body = new JSONArray();
        for (Map.Entry<String, JSONArray> group : groups.entrySet()) {
            body.put(new JSONObject().put("category", group.getKey()).put("env", env).put("logs", group.getValue()));
        }
        return body.toString();
    }

    private boolean send(List<Log> logs) {
        if (logs == null || logs.isEmpty()) {
            return false;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(bos);
            gzip.write(toBody(logs).getBytes("UTF-8"));
            gzip.close();
            LogUploadService service = new Retrofit.Builder()
                    .baseUrl("http://" + System.getProperty("babel.host", "127.0.0.1") + "/")
                    .callFactory(UrlConnectionCallFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(LogUploadService.class);
            Response<ReportResponse> response = service.postLogData(
                    RequestBodyBuilder.build(bos.toByteArray(), "application/octet-stream")).execute();
            return response != null && response.code() == 200;
        } catch (Throwable e) {
            return false;
        }
    }

    public static class Builder {
        private final Context context;
        private EnvTracker envTracker;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder envTracker(EnvTracker envTracker) {
            this.envTracker = envTracker;
            return this;
        }

        public BabelReporter build() {
            return new BabelReporter(this);
        }
    }
}
