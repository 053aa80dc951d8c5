package com.meituan.android.yoda.interfaces;

/**
 * A callback without arguments: a click, a finished countdown, a submitted input.
 */
public interface ActionCallback {
    void onAction();
}
