package com.meituan.android.common.unionid.oneid.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The one-id values this app keeps in its own preferences.
 */
public class OneIdSharePref {
    private static final String PREF_NAME = "oneid_shared_pref";
    private static final String KEY_APPID = "local_appid";
    private static volatile OneIdSharePref instance;
    private final SharedPreferences prefs;

    private OneIdSharePref(Context context) {
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static OneIdSharePref getInstance(Context context) {
        if (instance == null) {
            synchronized (OneIdSharePref.class) {
                if (instance == null) {
                    instance = new OneIdSharePref(context);
                }
            }
        }
        return instance;
    }

    public String getLocalAppid() {
        return prefs.getString(KEY_APPID, null);
    }

    public void setLocalAppid(String appId) {
        prefs.edit().putString(KEY_APPID, appId).apply();
    }
}
