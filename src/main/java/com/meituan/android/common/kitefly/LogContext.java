package com.meituan.android.common.kitefly;

import java.util.HashMap;
import java.util.Map;

/**
 * Key-value pairs that describe where a log or exception happened, e.g. {"uri": "/abc/"}.
 */
public class LogContext {
    private final Map<String, Object> values = new HashMap<>();

    public LogContext put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public Map<String, Object> toMap() {
        return new HashMap<>(values);
    }
}
