/*
 * Uploads one crash report per call to a fixed HTTP endpoint. send returns at once for null or
 * empty content; otherwise it logs the content and starts a new thread that gzips it and posts it
 * as the request body. On a successful response it calls the callback unless the category is 3.
 * Failed responses and exceptions are only logged, so the caller's file stays on disk for a later
 * retry.
 */
package com.dianping.crashreport;

import android.text.TextUtils;

import com.dianping.codelog.Utils.CodelogLogger;
import com.dianping.util.StringUtils;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 错误日志发送上传组件
 */
public class CrashSender {

    public static final String tag = CrashSender.class.getSimpleName();

    public interface UploadCallback {
        void onSent();
    }

    /**
     * 异常上报接口 (日志文件上报地址)
     */
    private static final String crashUrl = "https://reports.example/broker-service/crashlog";

    /**
     * One shared client serves all upload threads.
     */
    private static OkHttpClient httpClient = new OkHttpClient();

    public static void send(final int category, final String content, final UploadCallback callback) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        CodelogLogger.info(tag, content);
        new Thread("send crash report") {
            @Override
            public void run() {
                try {
                    // 文件包
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), StringUtils.gzipCompress(content, null));
                    // 构建请求
                    Request request = new Request.Builder().url(crashUrl).header("Accept-Encoding", "gzip").post(requestBody).build();
                    //1、 请求成功
                    Response response = httpClient.newCall(request).execute();
                    try {
                        if (response.isSuccessful()) {
                            CodelogLogger.info(tag, "Crash report send success");
                            // 2、删除日志
                            if (category != 3 && callback != null) {
                                callback.onSent();
                            }
                        } else {
                            CodelogLogger.error(tag, "Failed to send crash report");
                        }
                    } finally {
                        // Closes the response in both branches so its connection is released.
                        response.close();
                    }
                } catch (Exception e) {
                    // Covers compression, network and callback failures; nothing is retried here.
                    CodelogLogger.error(tag, "Failed to send crash report " + e);
                }
            }
        }.start();
    }
}
