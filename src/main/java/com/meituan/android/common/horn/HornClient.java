package com.meituan.android.common.horn;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.sankuai.meituan.retrofit2.Header;
import com.sankuai.meituan.retrofit2.Response;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Remote config by key. init keeps the (latest) application context; register adds a callback for a key
 * and hands it the config last stored for that key (SharedPreferences "horn_config"), if any, then
 * fetches the key's config from the horn host on a worker thread, stores it and hands it to every
 * callback of the key; the fetch is logged through HornReporter.
 */
public class HornClient {
    static final String PREFS = "horn_config";
    private static volatile Context context;
    private static final Map<String, List<HornCallback>> callbacks = new ConcurrentHashMap<>();

    public static synchronized void init(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    public static void register(String key, HornCallback callback) {
        if (TextUtils.isEmpty(key) || callback == null) {
            return;
        }
        List<HornCallback> list;
        synchronized (callbacks) {
            list = callbacks.get(key);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                callbacks.put(key, list);
            }
        }
        list.add(callback);
        Context ctx = context;
        if (ctx != null) {
            String cached = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null);
            if (cached != null) {
                boolean cachedEnable = ctx.getSharedPreferences(PREFS + "_enable", Context.MODE_PRIVATE).getBoolean(key, true);
                callback.onChanged(cachedEnable, cached);
            }
            final String configKey = key;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    fetch(configKey);
                }
            }, "horn-fetch").start();
        }
    }

    /** Fetches, stores and delivers the config of the key; false when none came. */
    static boolean fetch(String key) {
        Context ctx = context;
        if (ctx == null) {
            return false;
        }
        HornRequestParams request = new HornRequestParams.Builder(ctx).setSource(key).build();
        LruFileCache cache = new LruFileCache(ctx, key);
        long start = System.currentTimeMillis();
        int code = -1;
        boolean applied = false;
        try {
            Response<JsonObject> response = HornUtils.getLogService().getConfig(key, request.params).execute();
            code = response.code();
            String date = "";
            for (Header header : response.headers()) {
                if ("Date".equalsIgnoreCase(header.getName())) {
                    date = header.getValue();
                }
            }
            cache.putFetch(String.valueOf(code), date, response.url());
            JsonObject body = response.body();
            if (code == 200 && body != null) {
                boolean enable = !body.has("enable") || body.get("enable").getAsBoolean();
                String result = body.has("config") ? body.get("config").toString() : "";
                ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, result).apply();
                ctx.getSharedPreferences(PREFS + "_enable", Context.MODE_PRIVATE).edit().putBoolean(key, enable).apply();
                cache.putTimestamp(System.currentTimeMillis());
                List<HornCallback> list = callbacks.get(key);
                if (list != null) {
                    for (HornCallback callback : list) {
                        callback.onChanged(enable, result);
                    }
                }
                applied = true;
            }
        } catch (Exception e) {
            ComboItem.debug("HORN_DEBUG", "fetch " + key + " failed: " + e);
        }
        long finish = System.currentTimeMillis();
        HornReporter.addPendingLog(HornReporter.buildReportJson(ctx, HornReporter.buildLogs(cache, String.valueOf(code),
                key, "", start, finish, finish - start, System.currentTimeMillis(), "", code, applied)));
        HornReporter.flushPendingLogs();
        return applied;
    }

}
