package com.meituan.android.yoda.interfaces;

/**
 * Describes a screen part by its type and tag and makes it on demand.
 */
public interface FragmentProvider<T> {
    int getType();

    T getFragment();

    String getTag();
}
