package com.meituan.android.common.horn;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What horn keeps about one config key: when it was last stored (timestamp, ms), and for each
 * fetch status the server time and URL of that fetch.
 */
public class LruFileCache {
    private final SharedPreferences prefs;
    private final String key;

    public LruFileCache(Context context, String key) {
        this.prefs = context.getSharedPreferences("horn_cache", Context.MODE_PRIVATE);
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /** When the config of the key was stored, "0" when never. */
    public String getTimestamp(String configKey) {
        return String.valueOf(prefs.getLong(configKey + ".timestamp", 0));
    }

    public void putTimestamp(long timestamp) {
        prefs.edit().putLong(key + ".timestamp", timestamp).apply();
    }

    /** The server time (HTTP date) of the last fetch with this status, "" when none. */
    public String getTime(String status) {
        return prefs.getString(key + "." + status + ".time", "");
    }

    public String getUrl(String status) {
        return prefs.getString(key + "." + status + ".url", "");
    }

    public void putFetch(String status, String time, String url) {
        prefs.edit().putString(key + "." + status + ".time", time == null ? "" : time)
                .putString(key + "." + status + ".url", url == null ? "" : url).apply();
    }
}
