package com.dianping.base.push.pushservice;

import android.content.Context;
import android.content.SharedPreferences;

/** The push SDK's own key-value store (push token, environment, vendor ids). */
public class PushPreferences {
    private static final String NAME = "dppushservice";
    private static volatile PushPreferences instance;
    private final SharedPreferences prefs;

    private PushPreferences(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static PushPreferences getInstance(Context context) {
        if (instance == null) {
            synchronized (PushPreferences.class) {
                if (instance == null) {
                    instance = new PushPreferences(context);
                }
            }
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    /** A null value removes the key. */
    public void putString(String key, String value) {
        if (value == null) {
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putString(key, value).apply();
        }
    }
}
