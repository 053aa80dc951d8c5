package com.meituan.android.common.statistics.entity;

/**
 * How soon a reported event is sent; each strategy queues at the EventLevel of the same name.
 */
public enum EventStrategy {
    NORMAL, HIGH, IMMEDIATE;

    public EventLevel toLevel() {
        return EventLevel.valueOf(name());
    }
}
