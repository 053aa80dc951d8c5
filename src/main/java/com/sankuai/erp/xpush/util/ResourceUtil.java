package com.sankuai.erp.xpush.util;

/**
 * Resources of the application the push library runs in.
 */
public final class ResourceUtil {

    private ResourceUtil() {
    }

    public static String getString(int resId, Object... args) {
        return AppUtils.getApplication().getString(resId, args);
    }
}
