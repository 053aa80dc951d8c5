package com.meituan.android.time;

import android.content.Context;
import android.os.SystemClock;

import com.meituan.android.time.retrofit.RetrofitTimeClient;
import com.meituan.android.time.retrofit.SntpNetWorkResult;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.callfactory.okhttp3.OkHttp3CallFactory;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Keeps the offset between the device clock and the server clock. init starts a background sync
 * unless one is running or one has succeeded: the server time is taken as the middle of the
 * request's round trip. Until a sync succeeds currentTimeMillis is the device clock. The system
 * property "time.host" (host[:port]) sends the time request to that host instead.
 */
public class TimeSyncManager {
    private static final TimeSyncManager INSTANCE = new TimeSyncManager();
    private final List<TimeSyncCallback> callbacks = new CopyOnWriteArrayList<TimeSyncCallback>();
    private volatile long offset;
    private volatile boolean synced;
    private boolean started;

    private static final Interceptor HOST_SETTING = new Interceptor() {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String host = System.getProperty("time.host");
            if (host != null) {
                HttpUrl to = HttpUrl.parse("http://" + host + "/");
                request = request.newBuilder().url(request.url().newBuilder().host(to.host()).port(to.port()).build()).build();
            }
            return chain.proceed(request);
        }
    };

    public static TimeSyncManager getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        INSTANCE.start();
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis() + INSTANCE.offset;
    }

    public boolean isSynced() {
        return synced;
    }

    public void addCallback(TimeSyncCallback callback) {
        if (callback != null) {
            callbacks.add(callback);
            if (synced) {
                callback.onSyncResult(true);
            }
        }
    }

    private synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!sync()) {
                    synchronized (TimeSyncManager.this) {
                        started = false; // a later init tries again
                    }
                }
            }
        }, "time-sync").start();
    }

    /** One sync attempt; returns whether the offset was updated. */
    boolean sync() {
        boolean ok = false;
        try {
            long begin = SystemClock.elapsedRealtime();
            Response<SntpNetWorkResult> response = RetrofitTimeClient
                    .getInstance(OkHttp3CallFactory.create(new OkHttpClient.Builder().addInterceptor(HOST_SETTING).build()))
                    .getNetTime().execute();
            long rtt = SystemClock.elapsedRealtime() - begin;
            SntpNetWorkResult result = response == null ? null : response.body();
            if (result != null && result.getServerTime() > 0) {
                offset = result.getServerTime() + rtt / 2 - System.currentTimeMillis();
                synced = true;
                ok = true;
            }
        } catch (Exception e) {
            ok = false;
        }
        for (TimeSyncCallback callback : callbacks) {
            callback.onSyncResult(ok);
        }
        return ok;
    }
}
