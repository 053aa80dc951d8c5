/*
 * Singleton comparator that orders Map.Entry objects by their String keys with String.compareTo,
 * so ordering is case-sensitive and "B" sorts before "a". Entries that are not Map.Entry, or whose
 * keys are not String, raise ClassCastException.
 */
package com.meituan.android.common.candy;

import java.util.Comparator;
import java.util.Map;

public final class KeyComparator implements Comparator {
    private static final KeyComparator INSTANCE = new KeyComparator();
    private KeyComparator() {}
    public static Comparator getInstance() {
        return INSTANCE;
    }
    @Override
    public int compare(Object lhs, Object rhs) {
        return ((String) ((Map.Entry) lhs).getKey()).compareTo((String) ((Map.Entry) rhs).getKey());
    }
}
