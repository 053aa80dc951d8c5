package com.sankuai.erp.platform.util;

/**
 * Null-safe comparisons; the platform's name for sjst's ObjectUtils, to which each call goes.
 */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    public static boolean nullSafeEquals(Object o1, Object o2) {
        return com.sankuai.sjst.ls.common.util.ObjectUtils.nullSafeEquals(o1, o2);
    }

    public static boolean equals(Object o1, Object o2) {
        return com.sankuai.sjst.ls.common.util.ObjectUtils.nullSafeEquals(o1, o2);
    }

    public static boolean equalsAny(Object target, Object first, Object... values) {
        return com.sankuai.sjst.ls.common.util.ObjectUtils.equalsAny(target, first, values);
    }

    public static <T> T firstNonNull(T first, T second) {
        return com.sankuai.sjst.ls.common.util.ObjectUtils.firstNonNull(first, second);
    }
}
