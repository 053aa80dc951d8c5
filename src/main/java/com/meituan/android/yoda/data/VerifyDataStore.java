package com.meituan.android.yoda.data;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The verifications in progress, by request code.
 */
public final class VerifyDataStore {
    private static final ConcurrentHashMap<String, VerifyData> STORE = new ConcurrentHashMap<>();

    private VerifyDataStore() {
    }

    public static void put(String requestCode, VerifyData data) {
        data.parseTypes();
        STORE.put(requestCode, data);
    }

    public static VerifyData get(String requestCode) {
        return requestCode == null ? null : STORE.get(requestCode);
    }

    public static VerifyData remove(String requestCode) {
        return requestCode == null ? null : STORE.remove(requestCode);
    }

    public static void clear(String requestCode) {
        remove(requestCode);
    }

    public static void clear() {
        STORE.clear();
    }
}
