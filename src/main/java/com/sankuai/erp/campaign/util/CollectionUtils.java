/*
 * Provides null-tolerant collection checks. isAnyEmpty reports whether the first collection or any
 * of the extra ones is null or empty, and getFirstOrDefault uses it to read a list's head.
 */
package com.sankuai.erp.campaign.util;

import java.util.Collection;
import java.util.List;

/**
 * @Description: 集合Utils
 */
public class CollectionUtils {
    /**
     * 判断集合中是否存在为null或为空的集合
     *
     * @param c   基本集合
     * @param all 剩余集合
     * @return true为空，false 不为空
     */
    public static boolean isAnyEmpty(Collection c, Collection... all) {
        if (c == null || c.isEmpty()) {
            return true;
        }
        for (Collection collection : all) {
            if (collection == null || collection.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public static <T> T getFirstOrDefault(List<T> list, T defaultValue) {
        if (isAnyEmpty(list)) {
            return defaultValue;
        }
        // A list whose first element is null returns null, not the default.
        return list.get(0);
    }
}
