package com.meituan.android.common.unionid;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the device's union id in the app's preferences, for UnionIdProvider to share.
 */
public class UnionIdStore {
    private static final String PREF_NAME = "unionid_store";
    private static final String KEY_UNION_ID = "unionid";
    private static volatile UnionIdStore instance;
    private final SharedPreferences prefs;

    private UnionIdStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static UnionIdStore getInstance(Context context) {
        if (instance == null) {
            synchronized (UnionIdStore.class) {
                if (instance == null) {
                    instance = new UnionIdStore(context);
                }
            }
        }
        return instance;
    }

    public String getUnionId() {
        return prefs.getString(KEY_UNION_ID, null);
    }

    public void saveUnionId(String unionId) {
        prefs.edit().putString(KEY_UNION_ID, unionId).apply();
    }
}
