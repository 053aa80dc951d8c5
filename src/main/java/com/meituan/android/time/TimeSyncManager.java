package com.meituan.android.time;

import android.content.Context;
import android.os.SystemClock;

import com.meituan.android.time.retrofit.RetrofitTimeClient;
import com.meituan.android.time.retrofit.SntpNetWorkResult;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.callfactory.okhttp3.OkHttp3CallFactory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;

/**
 * Keeps the offset between the device clock and the server clock. init starts one background sync
 * per process: the server time is taken as the middle of the request's round trip. Until a sync
 * succeeds currentTimeMillis is the device clock.
 */
public class TimeSyncManager {
    private static final TimeSyncManager INSTANCE = new TimeSyncManager();
    private final List<TimeSyncCallback> callbacks = new CopyOnWriteArrayList<TimeSyncCallback>();
    private volatile long offset;
    private volatile boolean synced;
    private boolean started;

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
                sync();
            }
        }, "time-sync").start();
    }

    /** One sync attempt; returns whether the offset was updated. */
    boolean sync() {
        boolean ok = false;
        try {
            long begin = SystemClock.elapsedRealtime();
            Response<SntpNetWorkResult> response = RetrofitTimeClient
                    .getInstance(OkHttp3CallFactory.create(new OkHttpClient())).getNetTime().execute();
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
