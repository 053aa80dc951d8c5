package com.meituan.android.cipstorage;

/**
 * Stand-in for the maker's storage adapter (not public, not in the tree): a string view over a
 * StorageCenter.
 */
public class StorageAdapter {
    private final StorageCenter center;

    private StorageAdapter(StorageCenter center) {
        this.center = center;
    }

    public static StorageAdapter wrap(StorageCenter center) {
        return new StorageAdapter(center);
    }

    public String getString(String key, String def) {
        return center.prefs.getString(key, def);
    }

    public void setString(String key, String value) {
        center.prefs.edit().putString(key, value).apply();
    }
}
