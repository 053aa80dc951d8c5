package com.meituan.android.cipstorage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for a named store of the maker's storage library (not public, not in the tree), kept in
 * SharedPreferences of the same name.
 */
public class StorageCenter {
    final SharedPreferences prefs;

    private StorageCenter(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static StorageCenter getInstance(Context context, String name, int mode) {
        return new StorageCenter(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
