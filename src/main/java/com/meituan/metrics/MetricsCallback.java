/*
 * Declares a callback with two no-argument methods, onStart and onStop.
 */
package com.meituan.metrics;

public interface MetricsCallback {
    void onStart();
    void onStop();
}
