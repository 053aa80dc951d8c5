package com.meituan.android.yoda.interfaces;

/**
 * Hands one value back to whoever opened a screen.
 */
public interface ValueCallback<T> extends Callback2<T> {
}
