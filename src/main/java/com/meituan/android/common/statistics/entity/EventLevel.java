package com.meituan.android.common.statistics.entity;

/**
 * How soon an event is sent: IMMEDIATE ones flush the queue at once, HIGH ones are kept first.
 */
public enum EventLevel {
    NORMAL, HIGH, IMMEDIATE
}
