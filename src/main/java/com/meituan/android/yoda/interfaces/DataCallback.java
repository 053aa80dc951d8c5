package com.meituan.android.yoda.interfaces;

/**
 * Receives one piece of loaded data.
 */
public interface DataCallback {
    void onData(Object data);
}
