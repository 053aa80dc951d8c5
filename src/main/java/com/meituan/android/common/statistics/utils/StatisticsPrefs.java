package com.meituan.android.common.statistics.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Statistics switches kept on the device: whether statistics are enabled (on unless turned off)
 * and the remote switch (on unless the config service turned it off).
 */
public final class StatisticsPrefs {
    private final SharedPreferences prefs;

    private StatisticsPrefs(Context context) {
        prefs = context.getSharedPreferences("statistics_prefs", Context.MODE_PRIVATE);
    }

    public static StatisticsPrefs get(Context context) {
        return new StatisticsPrefs(context);
    }

    public boolean isEnabled() {
        return prefs.getBoolean("enabled", true) && isSwitchOn();
    }

    public void setSwitchEnabled(boolean on) {
        prefs.edit().putBoolean("switch", on).apply();
    }

    public boolean isSwitchOn() {
        return prefs.getBoolean("switch", true);
    }
}
