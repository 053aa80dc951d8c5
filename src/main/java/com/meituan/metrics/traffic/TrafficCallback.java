package com.meituan.metrics.traffic;

/**
 * Told of each finished request's traffic record.
 */
public interface TrafficCallback {
    void onRecorded(TrafficRecord record);
}
