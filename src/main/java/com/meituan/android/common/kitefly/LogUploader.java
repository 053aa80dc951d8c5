/*
 * Gzip-compresses a log payload, posts it through a Retrofit service and returns a ReportConfig
 * describing the outcome. Some failures are retried, with the delay between attempts growing each
 * time. The service is built lazily on the first upload and reused afterwards, using the call
 * factory given to the constructor when it is non-null and a URLConnection-based one otherwise.
 * Its interceptor can redirect each request either to a fixed mock host or to the address in
 * overrideUrl, adding headers that name the original host and scheme.
 */
package com.meituan.android.common.kitefly;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.babel.BabelFacade;
import com.meituan.android.common.babel.network.LogUploadService;
import com.meituan.android.common.kitefly.utils.DebugLogger;
import com.meituan.uuid.GetUUID;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.HttpUrl;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.RequestBodyBuilder;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.callfactory.urlconnection.UrlConnectionCallFactory;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;
import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.zip.GZIPOutputStream;

public class LogUploader {

    /**
     * Default base URL, used unless the system property kitefly.report.url is set.
     */
    private static final String reportUrl = "https://report.example/";

    /**
     * When this is non-empty and the KiteFlyConfig.mockEnabled branch is off, each request is rewritten
     * to this URL's scheme, host, port and path prefix.
     */
    static String overrideUrl = null;

    /**
     * Used only to look up the UUID that is sent in the mock headers.
     */
    private Context context;

    private LogUploadService uploadService;
    /**
     * May be null, in which case buildUploadService falls back to a URLConnection factory.
     */
    private RawCall.Factory callFactory;

    LogUploader(Context ctx, RawCall.Factory callFactory) {
        this.context = ctx;
        this.callFactory = callFactory;
    }

    private LogUploadService buildUploadService() {
        RawCall.Factory callFactory = this.callFactory == null ? UrlConnectionCallFactory.create() : this.callFactory;
        // The setting kitefly.report.url points the uploads elsewhere (e.g. this machine).
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("kitefly.report.url", reportUrl))
                .callFactory(callFactory)
                .addConverterFactory(GsonConverterFactory.create())
                .addInterceptor(new Interceptor() {
                    @Override
                    public RawResponse intercept(Chain chain) throws IOException {
                        // Rewriting errors are printed and swallowed. The request variable keeps
                        // its last value that was fully built, so in that case the unmodified
                        // request proceeds.
                        Request request = null;
                        try {
                            request = chain.request();
                            // The mock flag takes priority over overrideUrl, and only one rewrite
                            // is applied to a request.
                            if (KiteFlyConfig.mockEnabled) {
                                String origin = request.url();
                                URI originUri = new URI(origin);
                                // Only the path and query are kept. The original scheme, host and
                                // port are replaced and passed on in headers instead.
                                HttpUrl.Builder builder = new HttpUrl.Builder().scheme("http").host("appmock.example")
                                        .encodedPath(originUri.getRawPath())
                                        .query(originUri.getRawQuery());
                                request = addMockHeaders(request, originUri, builder);
                            } else if (!TextUtils.isEmpty(overrideUrl)) {
                                URI originUri = new URI(request.url());
                                URI mockURI = new URI(overrideUrl);
                                HttpUrl.Builder builder = new HttpUrl.Builder();
                                builder.scheme(mockURI.getScheme()).host(mockURI.getHost());
                                int port = mockURI.getPort();
                                // URI reports -1 when no port is given, and the builder's port is
                                // then left unset.
                                if (-1 != port) {
                                    builder.port(port);
                                }
                                String mockBasePath = mockURI.getRawPath();
                                if (!TextUtils.isEmpty(mockBasePath)) {
                                    builder.addPathSegments(mockBasePath.substring(1, mockBasePath.length()));
                                }
                                String requestPath = originUri.getRawPath();
                                if (!TextUtils.isEmpty(requestPath)) {
                                    builder.addPathSegments(requestPath.substring(1, requestPath.length()));
                                }
                                builder.query(originUri.getRawQuery());
                                request = addMockHeaders(request, originUri, builder);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        return chain.proceed(request);
                    }

                    private Request addMockHeaders(Request request, URI originUri, HttpUrl.Builder builder) {
                        // MKOriginPort and MKTunnelType are fixed values and are not taken from
                        // the original URL.
                        Request.Builder newBuilder = request.newBuilder().url(builder.build().toString())
                                .addHeader("MKOriginHost", originUri.getHost())
                                .addHeader("MKOriginPort", "443")
                                .addHeader("MKScheme", originUri.getScheme())
                                .addHeader("MKTunnelType", "https")
                                .addHeader("MKAppID", "10");
                        // The mkunionid header is added only when a UUID is available for this
                        // context.
                        String unionid = GetUUID.getInstance().getUUID(context);
                        if (!TextUtils.isEmpty(unionid)) {
                            newBuilder.addHeader("mkunionid", unionid);
                        }
                        return newBuilder.build();
                    }
                }).build();
        return retrofit.create(LogUploadService.class);
    }

    /**
     * Returns null for empty input, a compression failure, a null call, a null response, a null
     * body on HTTP 200, or any exception during an attempt. Otherwise it returns a ReportConfig
     * whose enabled flag means HTTP 200 was received, and whose lastUpdate holds the request
     * body's content length.
     */
    ReportConfig uploadLog(String logData) {
        if (TextUtils.isEmpty(logData)) return null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        GZIPOutputStream g = null;
        byte[] bytes = null;
        try {
            g = new GZIPOutputStream(bos);
            g.write(logData.getBytes("UTF-8"));
            g.flush();
            // close writes the gzip trailer, so toByteArray has to run after it to get a complete
            // stream.
            g.close();
            bos.close();
            bytes = bos.toByteArray();
        } catch (Throwable e) {
            DebugLogger.error("FLY_DEBUG", "LogUploader triggerNetOpt", e);
        } finally {
            // Covers the failure path, where the earlier close calls may not have run.
            try {
                bos.close();
                if (g != null) g.close();
            } catch (IOException e) {
                DebugLogger.error("FLY_DEBUG", "LogUploader triggerNetOpt", e);
            }
        }
        if (bytes == null) {
            return null;
        }
        RequestBody body = RequestBodyBuilder.build(bytes, "application/octet-stream");
        long contentLength = body.contentLength();
        // Built on the first upload and kept for every later call on this instance.
        if (uploadService == null) {
            uploadService = buildUploadService();
        }
        Call<ReportResponse> call = uploadService.postLogData(body);
        if (call == null) {
            return null;
        }
        // Starts at 3 and also selects the delay used in waitBeforeRetry.
        int retryCount = getRetryCount();
        Call<ReportResponse> callTemp = call;
        int statusCode = -1;
        int respCode = -1;
        boolean reported = false;
        while (true) {
            try {
                // Each attempt executes a fresh clone, so the original call object is never
                // executed itself.
                callTemp = callTemp.clone();
                Response<ReportResponse> ret = callTemp.execute();
                if (ret == null) {
                    waitBeforeRetry(retryCount);
                    return null;
                }
                respCode = ret.code();
                DebugLogger.debug("FLY_DEBUG", "loguploader url:" + ret.url());
                DebugLogger.debug("FLY_DEBUG", "loguploader httpCode:" + respCode);
                DebugLogger.debug("FLY_DEBUG", "loguploader message:" + ret.message());
                // A 200 with a body marks the upload as reported even when the body's own status
                // is not 200.
                if (respCode == 200) {
                    if (ret.body() == null) {
                        waitBeforeRetry(retryCount);
                        return null;
                    }
                    statusCode = ret.body().status;
                    DebugLogger.debug("FLY_DEBUG", "loguploader statusCode:" + statusCode);
                    reported = true;
                }
            } catch (Throwable e) {
                // An exception after an attempt whose HTTP code and status were both 200 returns
                // without waiting, and any other exception waits first. In both cases the result
                // is null.
                if (respCode != 200 || statusCode != 200) {
                    waitBeforeRetry(retryCount);
                }
                return null;
            }

            // Trace with three 404 responses. The first waits 500 ms and retries with count 2. The
            // second waits 5 s and retries with count 1. The third waits 50 s, and since 1 - 1 is
            // not above zero the loop ends after three attempts and returns enabled=false. A 500
            // or 413 waits once and returns at once. A 200 whose status is not 200 also waits,
            // then returns enabled=true.
            if (respCode != 200 || statusCode != 200) {
                waitBeforeRetry(retryCount);
                // 仅 HTTP 失败且非 5xx、非 413 时，在剩余次数内重试
                if (respCode != 200 && respCode < 500 && respCode != 413 && retryCount - 1 > 0) {
                    retryCount--;
                    continue;
                }
            }
            ReportConfig cfg = new ReportConfig();
            cfg.enabled = reported;
            cfg.lastUpdate = contentLength;
            return cfg;
        }
    }

    /**
     * Fixed at 3 through getDefaultRetryCount.
     */
    private int getRetryCount() {
        return getDefaultRetryCount();
    }

    /**
     * Maps the remaining count to a delay: 3 gives 500 ms, 2 gives 5 s, 1 gives 50 s, and any
     * other value gives the 60 s default. It blocks the calling thread for that time.
     */
    private void waitBeforeRetry(int count) {
        try {
            long wait = getDefaultRetryDelay();
            switch (count) {
                case 3:
                    wait = 500;
                    break;
                case 2:
                    wait = 5 * 1000;
                    break;
                case 1:
                    wait = 50 * 1000;
                    break;
            }
            Thread.sleep(wait);
        } catch (InterruptedException e) {
            // An interrupt ends the wait early and is only printed, and the upload then continues.
            e.printStackTrace();
        }
    }

    private int getDefaultRetryCount() {
        return 3;
    }

    private long getDefaultRetryDelay() {
        return 60 * 1000;
    }
}
