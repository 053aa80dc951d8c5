package com.sankuai.sjst.ls.common.util;

import java.util.Arrays;
import java.util.Comparator;

/**
 * 对象处理工具类
 */
public final class ObjectUtils {
    /**
     * 私有构造函数
     */
    private ObjectUtils() {
    }

    /**
     * 如果两者是同一引用（包括都为null），则认为相等。否则调用比较器输出两者的大小关系
     * 
     * @param lhs 左对象
     * @param rhs 右对象
     * @param comparator 比较器
     * @param <T> 任意类型
     * @return 比较结果
     */
    public static <T> int compareWith(T lhs, T rhs, Comparator<? super T> comparator) {
        // The same reference, including both null, gives 0 without calling the comparator. If only
        // one side is null, the comparator must handle it.
        return lhs == rhs ? 0 : comparator.compare(lhs, rhs);
    }

    /**
     * 深度比较两个object:
     * <ul>
     * <li>同类型数组逐元素比较
     * <li>其他对象调用equals比较
     * <li>任一为null时进行同一性比较
     * </ul>
     *
     * @param o1 对象1
     * @param o2 对象2
     * @return 相等或不相等
     */
    public static boolean deepEquals(Object o1, Object o2) {
        // Arrays of different component types fall through to equals, which compares identity:
        // int[]{1} vs long[]{1} is false. Any reference array, such as String[], counts as
        // Object[] and is compared deeply.
        if (o1 != null && o2 != null) {
            if (o1 instanceof Object[] && o2 instanceof Object[]) {
                return Arrays.deepEquals((Object[]) o1, (Object[]) o2);
            } else if (o1 instanceof boolean[] && o2 instanceof boolean[]) {
                return Arrays.equals((boolean[]) o1, (boolean[]) o2);
            } else if (o1 instanceof byte[] && o2 instanceof byte[]) {
                return Arrays.equals((byte[]) o1, (byte[]) o2);
            } else if (o1 instanceof char[] && o2 instanceof char[]) {
                return Arrays.equals((char[]) o1, (char[]) o2);
            } else if (o1 instanceof double[] && o2 instanceof double[]) {
                return Arrays.equals((double[]) o1, (double[]) o2);
            } else if (o1 instanceof float[] && o2 instanceof float[]) {
                return Arrays.equals((float[]) o1, (float[]) o2);
            } else if (o1 instanceof int[] && o2 instanceof int[]) {
                return Arrays.equals((int[]) o1, (int[]) o2);
            } else if (o1 instanceof long[] && o2 instanceof long[]) {
                return Arrays.equals((long[]) o1, (long[]) o2);
            } else {
                return o1 instanceof short[] && o2 instanceof short[] ? Arrays.equals((short[]) o1, (short[]) o2) : o1.equals(o2);
            }
        } else {
            return o1 == o2;
        }
    }

    /**
     * 判断两个对象是否相等。
     *
     * @param o1 对象1
     * @param o2 对象2
     * @return 相等或不相等
     */
    public static boolean nullSafeEquals(Object o1, Object o2) {
        return o1 == null ? o2 == null : o1.equals(o2);
    }

    /**
     * Compares the object against each of the given values, returning true if the object matches any of the given values.
     *
     * @param target the object to be matched @param first the first value to match @param values additional values to match
     * @return whether the target matches one of the given values
     */
    public static boolean equalsAny(Object target, Object first, Object... values) {
        // True if target equals first or any element of values. A null values array counts as no
        // extra values, and null matches only null.
        if (target == null ? first != null : !target.equals(first)) {
            if (values != null) {
                for (Object value : values) {
                    if (target == null) {
                        if (value == null) {
                            return true;
                        }
                    } else if (target.equals(value)) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * A null array hashes to 0. Element order matters.
     */
    public static int arrayHash(Object... objects) {
        return Arrays.hashCode(objects);
    }

    public static int nullSafeHashCode(Object object) {
        return object == null ? 0 : object.hashCode();
    }

    public static <T> T requireNonNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        } else {
            return obj;
        }
    }

    public static <T> T requireNonNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        } else {
            return obj;
        }
    }


    public static String nullSafeToString(Object obj) {
        return obj == null ? "null" : obj.toString();
    }


    /**
     * Converts to string if value is not null or returns provided default string.
     */
    public static String toStringOrDefault(Object value, String defaultValue) {
        return value != null ? value.toString() : defaultValue;
    }

    /**
     * A null array gives false and an empty array gives true.
     */
    public static boolean allNonNull(Object... items) {
        if (items != null) {
            for (Object item : items) {
                if (item == null) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断 value 为 null 的时候返回默认值
     */
    public static int valueOrDefault(Integer value, int defaultValue) {
        return value != null ? value : defaultValue;
    }

    /**
     * 判断 value 为 null 的时候返回默认值
     */
    public static double valueOrDefault(Double value, double defaultValue) {
        return value != null ? value : defaultValue;
    }

    /**
     * 判断 value 为 null 的时候返回默认值
     */
    public static long valueOrDefault(Long value, long defaultValue) {
        return value != null ? value : defaultValue;
    }

    public static boolean valueOrDefault(Boolean obj, boolean defaultValue) {
        return obj != null ? obj : defaultValue;
    }

    public static int parseIntOrDefault(String str, int defaultValue) {
        int num;
        try {
            num = Integer.parseInt(str);
        } catch (Exception ex) {
            num = defaultValue;
        }

        return num;
    }

    /**
     * Returns null when both arguments are null.
     */
    public static <T> T firstNonNull(T first, T second) {
        return (first == null ? second : first);
    }
}
