package com.meituan.android.common.horn;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Remote config by key. init keeps the (latest) application context; register adds a callback for a key
 * and hands it the config last stored for that key (SharedPreferences "horn_config"), if any.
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
        List<HornCallback> list = callbacks.get(key);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            callbacks.put(key, list);
        }
        list.add(callback);
        Context ctx = context;
        if (ctx != null) {
            String cached = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null);
            if (cached != null) {
                callback.onChanged(true, cached);
            }
        }
    }

}
