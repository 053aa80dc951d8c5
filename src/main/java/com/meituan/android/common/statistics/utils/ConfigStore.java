package com.meituan.android.common.statistics.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Quick report settings kept on the device: whether quick report is on and when its config was
 * last brought up to date (ms, 0 for never).
 */
public final class ConfigStore {
    private static volatile ConfigStore instance;
    private final SharedPreferences prefs;

    private ConfigStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("statistics_quick_report", Context.MODE_PRIVATE);
    }

    public static ConfigStore getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigStore.class) {
                if (instance == null) {
                    instance = new ConfigStore(context);
                }
            }
        }
        return instance;
    }

    public boolean isEnabled() {
        return prefs.getBoolean("enabled", false);
    }

    public void setEnabled(boolean enabled) {
        prefs.edit().putBoolean("enabled", enabled).apply();
    }

    public void saveUpdateTime() {
        prefs.edit().putLong("update_time", System.currentTimeMillis()).apply();
    }

    public long getUpdateTime() {
        return prefs.getLong("update_time", 0);
    }
}
