/*
 * Sends form-encoded POST requests with OkHttp on a new daemon thread for each call. Failed
 * attempts are retried with exponentially growing pauses, and the result goes to an
 * INetworkCallback. One static client is shared by every request.
 */
package com.meituan.android.common.unionid;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpNetworkHandler extends AbsNetworkHandler {

    private static final int MAX_RETRIES = 3;
    /**
     * A single client shared across all instances and threads, so its connection pool and
     * dispatcher are reused.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String TAG_LOG = HttpNetworkHandler.class.getSimpleName();

    public HttpNetworkHandler() {
    }

    /**
     * Posts the params as a form on a worker thread, retrying a failed request up to MAX_RETRIES
     * times after getWaitTimeExp; the callback gets the answer's body or the last error.
     */
    @Override
    public void sendRequest(final String url, final Map<String, ?> params, final INetworkCallback callback) {
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                FormBody.Builder form = new FormBody.Builder();
                // Entries with null values are skipped, and the other values are sent as
                // String.valueOf text.
                if (params != null) {
                    for (Map.Entry<String, ?> entry : params.entrySet()) {
                        if (entry.getValue() != null) {
                            form.add(entry.getKey(), String.valueOf(entry.getValue()));
                        }
                    }
                }
                Request request = new Request.Builder().url(url).post(form.build()).build();
                Exception error = null;
                // There are at most four attempts, the first plus MAX_RETRIES, with waits of 1000,
                // 2000 and 4000 ms before the second, third and fourth.
                for (int retry = 0; retry <= MAX_RETRIES; retry++) {
                    try {
                        if (retry > 0) {
                            Thread.sleep(getWaitTimeExp(retry - 1));
                        }
                        String body;
                        // Try-with-resources closes the response even when the status check
                        // throws.
                        try (Response response = CLIENT.newCall(request).execute()) {
                            if (!response.isSuccessful()) {
                                // A non-2xx status is turned into an IOException, so it is retried
                                // like a network error.
                                throw new IOException("HTTP " + response.code() + " " + url);
                            }
                            body = response.body() == null ? "" : response.body().string();
                        }
                        if (callback != null) {
                            // The callback runs on the worker thread, not on the caller's thread.
                            callback.onSuccess(body);
                        }
                        return;
                    } catch (IOException e) {
                        error = e;
                    } catch (InterruptedException e) {
                        error = e;
                        break;
                    }
                }
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        }, TAG_LOG);
        // As a daemon, the worker does not keep the process alive while it waits between retries.
        worker.setDaemon(true);
        worker.start();
    }

    private long getWaitTimeExp(int retryCount) {
        // The wait is 2 to the power retryCount seconds: 0 gives 1000 ms and 2 gives 4000 ms.
        return (long) Math.pow(2, retryCount) * 1000L;
    }

}
