package com.meituan.android.common.dfingerprint.store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps one private preferences file. Writes go through apply(), so they reach memory at once and
 * disk later.
 */
public class SharedPrefsStore {
    protected Context context = null;
    private String storeName = null;
    private SharedPreferences preferences = null;

    protected SharedPrefsStore(Context context, String storeName) {
        if (context != null) {
            this.context = context;
        }
        if (storeName != null && !storeName.equals("")) {
            this.storeName = storeName;
        }

        // Get preferences storage object from Android OS
        preferences = this.context.getSharedPreferences(storeName, Context.MODE_PRIVATE);
    }

    /**
     * Serialized on this store instance, so concurrent writers do not interleave editor use.
     */
    protected synchronized void putString(String key, String data) {
        if (preferences != null) {
            // Create a preference storage editor
            SharedPreferences.Editor editor = preferences.edit();

            // Save entry value into preference storage
            editor.putString(key, data);

            // Commit to write all changes asynchronously (use commit() to synchronously write)
            editor.apply();
        }
    }

    /**
     * The value is unboxed, so a null Long throws here.
     */
    protected synchronized void putLong(String key, Long data) {
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();

            editor.putLong(key, data);

            editor.apply();
        }
    }

    // Gets string representation for given entry
    protected String getString(String entry) {
        String value = null;

        if (preferences != null) {
            value = preferences.getString(entry, null);
        }
        return value;
    }

    // Gets long value for given entry, -1 if missing
    protected long getLong(String entry) {
        long valueLong = -1;

        if (preferences != null) {
            valueLong = preferences.getLong(entry, -1L);

        }

        return valueLong;
    }
}
