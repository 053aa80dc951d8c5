/*
 * Sends performance and crash payloads with ReportApiRetrofit, blocking the calling thread. report
 * and reportImpl post to the given URL with the CommonConfig token appended as a query parameter.
 * They gzip any body longer than 1024 characters unless HttpUtils.isEnabled() is true. reportCrash
 * adds no token and always gzips the body. Both make up to two attempts one second apart and pass
 * the server status, or -1, to an optional StatusCallback. An exception is logged, and the
 * callback is then skipped.
 */
package com.meituan.android.common.performance.serialize;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.common.performance.common.CommonConfig;
import com.meituan.android.common.performance.net.ReportApiRetrofit;
import com.meituan.android.common.performance.utils.HttpUtils;
import com.meituan.android.common.performance.utils.Logger;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.RequestBodyBuilder;
import com.sankuai.meituan.retrofit2.Response;

public class NetReport {
    private static final String tag = "NetReport";

    /**
     * Holds the "status" field parsed from the response body; it starts at -1 so a missing value
     * reads as -1.
     */
    public static class ReportResponse {
        @SerializedName("status")
        int status = -1;
    }

    public static void report(String url, String msg) {
        reportImpl(url, msg, null);
    }

    public static void reportImpl(String url, String msg, StatusCallback callback) {
        // Returns early when the URL, message or token is empty, and the callback is then never
        // called.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(msg) || TextUtils.isEmpty(CommonConfig.getInstance().getToken()))
            return;
        String reportUrl = url + "?token=" + CommonConfig.getInstance().getToken();

        Logger.info("PerformanceManager", "url=" + url);
        Logger.info("PerformanceManager", msg);
        RequestBody requestBody;
        // A 2000-character message is gzipped and sent as application/octet-stream; a
        // 500-character one is sent as plain JSON bytes.
        if (msg.length() > 1024 && !HttpUtils.isEnabled()) {
            requestBody = RequestBodyBuilder.build(HttpUtils.gzipCompress(msg, null), "application/octet-stream");
        } else {
            requestBody = RequestBodyBuilder.build(msg.getBytes(), "application/json;charset=UTF-8");
        }
        try {
            ReportApiRetrofit reportApiRetrofit = ReportApiRetrofit.getInstance();
            Call<ReportResponse> call = reportApiRetrofit.postPerfData(reportUrl, requestBody);
            // Trace: retry starts at 2. After a non-200 first attempt it drops to 1, the call is
            // cloned, the thread sleeps one second and the loop runs again. After a second non-200
            // attempt it drops to 0 and the loop ends after one more clone and sleep. A 200
            // response breaks out at once.
            int retry = 2;
            int httpStatus = -1;
            int status = -1;
            do {
                Response<ReportResponse> res = call.execute();
                if (res != null) {
                    httpStatus = res.code();
                    ReportResponse rsp = res.body();
                    if (rsp != null) {
                        status = rsp.status;
                    }
                }

                --retry;
                if (httpStatus == 200)
                    break;

                // clone 用来重用，放弃当前请求，可以用在 retry 的场景
                call = call.clone();
                Thread.sleep(1000);
            } while (httpStatus != 200 && retry > 0);

            // The status comes from the last response body that parsed, even when that attempt's
            // HTTP code was not 200.
            if (callback != null) {
                callback.onResult(status);
            }
        } catch (Throwable e) {
            Logger.info("PerformanceManager", "网络异常");
            Logger.error(tag, "report - reportImpl: " + e.getMessage(), e);
        }
    }

    /**
     * Unlike reportImpl, this checks no token and gzips the body at any size, sending it with a
     * form-urlencoded content type to postCrashData.
     */
    public static void reportCrash(String url, String msg, StatusCallback callback) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(msg))
            return;
        Logger.info("PerformanceManager", "url=" + url);

        RequestBody requestBody = RequestBodyBuilder.build(HttpUtils.gzipCompress(msg, null), "application/x-www-form-urlencoded");
        try {
            ReportApiRetrofit reportApiRetrofit = ReportApiRetrofit.getInstance();
            Call<ReportResponse> call = reportApiRetrofit.postCrashData(url, requestBody);
            int retry = 2;
            int httpStatus = -1;
            int status = -1;
            do {
                Response<ReportResponse> res = call.execute();
                if (res != null) {
                    httpStatus = res.code();
                    ReportResponse rsp = res.body();
                    if (rsp != null) {
                        status = rsp.status;
                    }
                }

                --retry;
                if (httpStatus == 200)
                    break;

                // clone 用来重用，放弃当前请求，可以用在 retry 的场景
                call = call.clone();
                Thread.sleep(1000);
            } while (httpStatus != 200 && retry > 0);

            if (callback != null) {
                callback.onResult(status);
            }
        } catch (Throwable e) {
            Logger.info("PerformanceManager", "网络异常");
            Logger.error(tag, "report - reportImpl: " + e.getMessage(), e);
        }
    }
}
