package com.meituan.android.common.candy;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders Map.Entry objects by the natural String order of their values. A non-String value throws
 * ClassCastException.
 */
public final class ValueComparator implements Comparator {
    private static final ValueComparator INSTANCE = new ValueComparator();
    private ValueComparator() {}
    public static Comparator getInstance() {
        return INSTANCE;
    }
    @Override
    public int compare(Object lhs, Object rhs) {
        return ((String) ((Map.Entry) lhs).getValue()).compareTo((String) ((Map.Entry) rhs).getValue());
    }
}
