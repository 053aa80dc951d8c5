/*
 * Process-wide singleton around a private SharedPreferences file named "update_pref", offering
 * typed get and put calls for long, int and String values. The instance is created lazily with
 * double-checked locking, and only the first caller's context is used to open the file. Writes use
 * apply, so later reads in the same process see them at once while the disk write happens in the
 * background.
 */
package com.meituan.android.uptodate.util;

import android.content.Context;
import android.content.SharedPreferences;

public class UpdatePreferences {
    public static final String KEY_BREAK_POINT = "update_break_point";
    public static final String KEY_DOWNLOAD_FILE = "update_download_file";
    /**
     * Volatile so that double-checked locking publishes a fully constructed instance to other
     * threads.
     */
    private static volatile UpdatePreferences instance;
    private SharedPreferences preferences;

    private static final String PREF_NAME = "update_pref";

    private UpdatePreferences(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static UpdatePreferences getInstance(Context context) {
        if (instance == null) {
            synchronized (UpdatePreferences.class) {
                if (instance == null) {
                    // Contexts passed on later calls are ignored once the instance exists.
                    instance = new UpdatePreferences(context);
                }
            }
        }
        return instance;
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // Returns null, not an empty string, when the key has never been written.
        return preferences.getString(key, null);
    }
}
