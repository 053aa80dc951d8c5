package com.meituan.metrics.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Traffic totals of one day: bytes up and down, and requests, per kind of URL.
 */
public class TrafficStats {
    private static final String[] KINDS = {"inner", "web", "outer", "other"};
    private final String date;
    private final long[] up = new long[KINDS.length];
    private final long[] down = new long[KINDS.length];
    private final long[] count = new long[KINDS.length];

    public TrafficStats(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    /**
     * type is the record's kind (0 inner, 1 web, 2 outer); anything else counts as other.
     */
    public void add(int type, long upBytes, long downBytes) {
        int i = type >= 0 && type < KINDS.length ? type : KINDS.length - 1;
        up[i] += upBytes;
        down[i] += downBytes;
        count[i]++;
    }

    public long getTotalUp() {
        long sum = 0;
        for (long v : up) sum += v;
        return sum;
    }

    public long getTotalDown() {
        long sum = 0;
        for (long v : down) sum += v;
        return sum;
    }

    public long getRequestCount() {
        long sum = 0;
        for (long v : count) sum += v;
        return sum;
    }

    public boolean isEmpty() {
        return getRequestCount() == 0;
    }

    /**
     * The totals as report metrics, all Long values.
     */
    public Map<String, Long> toMetrics() {
        Map<String, Long> metrics = new HashMap<>();
        for (int i = 0; i < KINDS.length; i++) {
            metrics.put("mobile.traffic.daily." + KINDS[i] + ".up", up[i]);
            metrics.put("mobile.traffic.daily." + KINDS[i] + ".down", down[i]);
            metrics.put("mobile.traffic.daily." + KINDS[i] + ".count", count[i]);
        }
        metrics.put("mobile.traffic.daily.total", getTotalUp() + getTotalDown());
        return metrics;
    }
}
