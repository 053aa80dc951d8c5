package com.meituan.android.common.statistics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The statistics facade under the short name the app calls it by. Holds the device id the
 * statistics events are tagged with and which page is in front: pages register their name under
 * their page key, and report when they come to the front and leave it.
 */
public final class d {

    private static volatile String uuid;
    private static volatile String currentPageKey;
    private static final Map<String, String> pageNames = new ConcurrentHashMap<>();

    private d() {
    }

    /**
     * Sets the device id the statistics events carry.
     */
    public static void d(String deviceUuid) {
        uuid = deviceUuid;
    }

    /**
     * The device id the statistics events carry, null until one is set.
     */
    public static String d() {
        return uuid;
    }

    /**
     * Whether statistics are collected; they are once a device id is known.
     */
    public static boolean e() {
        return uuid != null && uuid.length() > 0;
    }

    /**
     * Registers the page name shown under a page key.
     */
    public static void e(String pageInfoKey, String pageName) {
        if (pageInfoKey != null && pageName != null) {
            pageNames.put(pageInfoKey, pageName);
        }
    }

    /**
     * The page with this key came to the front.
     */
    public static void r(String pageInfoKey) {
        currentPageKey = pageInfoKey;
    }

    /**
     * The page with this key left the front.
     */
    public static void s(String pageInfoKey) {
        if (pageInfoKey != null && pageInfoKey.equals(currentPageKey)) {
            currentPageKey = null;
        }
    }

    /**
     * The name of the page in front, null when none is.
     */
    public static String getCurrentPageName() {
        String key = currentPageKey;
        return key == null ? null : pageNames.get(key);
    }
}
