/*
 * Sends string content as an HTTP POST through one static OkHttp client. Host, port, scheme, path,
 * timeout and content-type string all come from SignConfig. Instances are made through Builder,
 * and every constructor call rebuilds the shared client, so all instances send through the newest
 * one. reportContent rejects null content and otherwise calls send. send queues the request and
 * returns at once, and the outcome reaches the ResponseHandler later on the dispatcher's thread.
 */
package com.meituan.android.common.utils.mtguard.network;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.common.candy.CandyOkHttpInterceptor;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGLogger;
import com.meituan.android.common.utils.mtguard.SignConfig;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpReporter implements RequestSender {
    /**
     * Shared by all instances and replaced each time an HttpReporter is constructed.
     */
    private static OkHttpClient client = null;

    private static OkHttpClient createClient(Context context) {
        // Single-threaded dispatcher that runs one request at a time.
        Dispatcher dispatcher = new Dispatcher(Executors.newSingleThreadScheduledExecutor());
        // With at most one request running, further enqueued calls wait until the current one
        // finishes.
        dispatcher.setMaxRequests(1);

        // The same value, in seconds, is used for the connect, read and write timeouts.
        int timeout = SignConfig.getTimeout();
        return new OkHttpClient.Builder()
                .dispatcher(dispatcher)
                .addInterceptor(new CandyOkHttpInterceptor(context))
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .build();
    }

    protected HttpReporter(Builder builder) {
        this.context = builder.context;
        this.responseHandler = builder.responseHandler;
        // Replacing the static client means instances built earlier also send through this new
        // client from now on.
        client = createClient(this.context);
    }

    protected Context context;
    private ResponseHandler responseHandler;


    /**
     * Returns false and sends nothing; reportContent is the path that actually makes a request.
     */
    public boolean report(String json) {
        return false;
    }

    public boolean reportContent(String jsonContent, MTGContentType contentType) {
        boolean ret;

        // Null content is reported through logThrowable, which also reaches any installed crash
        // handler, and no request is made.
        if (null == jsonContent) {
            ret = false;
            MTGLogger.logThrowable(new NullPointerException("report failed, content is null"));
        } else {
            // this.responseHandler is null if the Builder never set one, and send then reports the
            // outcome to no one.
            ret = send(SignConfig.getHost(), SignConfig.getPort(), SignConfig.getScheme(),
                    SignConfig.getSignPath(), contentType, jsonContent, this.responseHandler);
        }

        return ret;
    }

    @Override
    public boolean send(String host, int port, String scheme, String path, MTGContentType contentType, String content, final ResponseHandler responseHandler) {
        OkHttpClient okclient = client;
        String strContentType = SignConfig.getContentType(contentType);
        RequestBody requestBody = RequestBody.create(MediaType.parse(strContentType), content);

        // OkHttp's encodedPath throws IllegalArgumentException unless the path starts with a
        // slash.
        HttpUrl httpUrl = new HttpUrl.Builder().scheme(scheme).port(port).host(host).encodedPath(path).build();
        final Call httpCall = okclient.newCall(new Request.Builder()
                .url(httpUrl)
                .addHeader("Content-Type", strContentType)
                .post(requestBody)
                .build());

        // Both callbacks run on the dispatcher's single executor thread, not on the thread that
        // called send.
        httpCall.enqueue(new Callback() {

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (responseHandler != null) {
                    responseHandler.onFailure(call, e);
                }
                httpCall.cancel();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                if (responseHandler != null) {
                    // For a non-2xx status the handler gets onFailure with an IOException
                    // describing the response, and then onResponse as well, so both callbacks fire
                    // for the same call.
                    if (!response.isSuccessful()) {
                        responseHandler.onFailure(call, new IOException("Unexpected code " + response));
                    }
                    responseHandler.onResponse(response);
                }
                httpCall.cancel();
            }
        });

        return true;
    }


    /**
     * Its setters and build2 are protected, so it can only be configured from this package or a
     * subclass. setContext rejects null right away, before the context is passed to the client's
     * interceptor.
     */
    public static class Builder {
        public Builder() {
            this.responseHandler = null;
            this.context = null;
        }

        protected Builder setResponseHandler(ResponseHandler responseHandler) {
            this.responseHandler = responseHandler;
            return this;
        }

        protected Builder setContext(Context context) {
            if (context == null) {
                throw new NullPointerException("context == null");
            }
            this.context = context;
            return this;
        }

        protected HttpReporter build2() {
            return new HttpReporter(this);
        }


        Context context;
        ResponseHandler responseHandler;
    }
}
