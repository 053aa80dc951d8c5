package com.meituan.android.yoda.interfaces;

/**
 * Hands one value back to the caller (typed text, a toggle, a list, a progress step).
 */
public interface Callback2<T> {
    void onCallback(T value);
}
