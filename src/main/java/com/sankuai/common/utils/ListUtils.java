/*
 * Null-tolerant list helpers, plus set-style operations that build new lists and leave their
 * inputs untouched.
 */
package com.sankuai.common.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 针对List的实用方法集合。
 */
public class ListUtils {
    /**
     * 列表交集。
     */
    public static <T> List<T> intersect(List<T> lst, List<T> lst2) {
        // Collections.copy needs a destination at least as long as the source, so a list of
        // lst.size() nulls is built to copy into.
        List<T> newList = new ArrayList<T>(Arrays.asList((T[]) new Object[lst.size()]));
        Collections.copy(newList, lst);
        // Order and duplicates follow lst: [1,2,2,3] with [2,3] gives [2,2,3].
        newList.retainAll(lst2);
        return newList;
    }

    /**
     * 将数组转为List，数组为null时返回null
     */
    public static <T> List<T> asList(T... array) {
        return array == null ? null : new ArrayList<T>(Arrays.asList(array));
    }

    /**
     * 列表并集。
     */
    public static <T> List<T> union(List<T> lst, List<T> lst2) {
        List<T> newList = new ArrayList<T>(Arrays.asList((T[]) new Object[lst.size()]));
        Collections.copy(newList, lst);
        newList.removeAll(lst2);
        // Elements shared with lst2 leave the copy, then all of lst2 is appended: [1,2] and [2,3]
        // give [1,2,3].
        newList.addAll(lst2);
        return newList;
    }

    /**
     * 列表对称差集（A∪B）-（A∩B）。
     */
    public static <T> List<T> symmetricDifference(List<T> lst, List<T> lst2) {
        List<T> newList = union(lst, lst2);
        // With [1,2] and [2,3], the union [1,2,3] loses [2], which gives [1,3].
        newList.removeAll(intersect(lst, lst2));
        return newList;
    }

    /**
     * List为空或者为null
     */
    public static <T> boolean isEmpty(List<T> strings) {
        return (null == strings || strings.isEmpty());
    }

    /**
     * 获取指定对象是否在List中
     */
    public static <T> boolean contains(T object, List<T> strings) {
        // 如果List为空或者为null,则直接返回false
        // 如果对象object为null,则直接返回false
        return null != object && !isEmpty(strings) && strings.contains(object);
    }

    /**
     * 向List中添加数组
     */
    public static <T> void addAll(List<T> list, T... array) {
        // A null array throws here, unlike asList.
        list.addAll(Arrays.asList(array));
    }

    /**
     * 获取List的size,如果list为空,则直接返回0
     */
    public static <T> int size(List<T> list) {
        return null == list ? 0 : list.size();
    }

    /**
     * 获取Map中的值
     */
    public static <T> T getValue(Map map, String key, T defValue) {
        if (null == map || TextUtils.isEmpty(key)) {
            // 如果map或者或者key为null,返回默认值
            return defValue;
        }
        // A key mapped to null returns null, not defValue. Because the cast is unchecked, a value
        // of another type fails only where the caller uses it.
        if (!map.containsKey(key)) {
            // 如果不包含key，返回默认值
            return defValue;
        }

        return (T) map.get(key);
    }

    /**
     * 深度判断两个List是否相同
     */
    public static boolean deepEquals(List<?> list1, List<?> list2) {
        if (list1 == list2) {
            return true;
        }
        if (list1 == null || list2 == null) {
            return false;
        }
        if (list1.size() != list2.size()) {
            return false;
        }
        final int size = list1.size();
        for (int i = 0; i < size; i++) {
            Object o1 = list1.get(i);
            Object o2 = list2.get(i);
            if (o1 == o2) {
                continue;
            }

            if (o1 == null || o2 == null) {
                return false;
            }

            // Nested lists are compared by this same rule, so order matters at every depth; other
            // elements fall back to equals.
            if (o1 instanceof List && o2 instanceof List) {
                if (!deepEquals((List<?>) o1, (List<?>) o2)) {
                    return false;
                }
            } else if (o1 == o2 || o1.equals(o2)) {
                // do nothing
            } else {
                return false;
            }
        }

        return true;
    }
}
