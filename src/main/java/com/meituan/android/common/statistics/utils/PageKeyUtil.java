package com.meituan.android.common.statistics.utils;

/**
 * Page keys: each page instance gets its own key, from its class and identity.
 */
public final class PageKeyUtil {

    private PageKeyUtil() {
    }

    public static String getPageKey(Object page) {
        return page.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(page));
    }
}
