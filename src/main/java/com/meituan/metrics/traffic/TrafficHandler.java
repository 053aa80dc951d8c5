package com.meituan.metrics.traffic;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.meituan.metrics.cache.MetricsCache;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.metrics.util.TrafficStats;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Adds finished records (message 1000) to the day's totals; on a commit (message 1001), or when
 * the day changes, queues the totals as a TrafficReport and starts afresh.
 */
class TrafficHandler extends Handler {
    static final int MSG_RECORD = 1000;
    static final int MSG_COMMIT = 1001;
    private volatile TrafficStats stats;

    TrafficHandler(Looper looper) {
        super(looper);
    }

    TrafficStats getTrafficStats() {
        return stats;
    }

    @Override
    public void handleMessage(Message msg) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(TimeUtil.currentTimeMillis()));
        if (stats != null && !stats.getDate().equals(today)) {
            commit();
        }
        if (msg.what == MSG_RECORD && msg.obj instanceof TrafficRecord) {
            if (stats == null) {
                stats = new TrafficStats(today);
            }
            TrafficRecord record = (TrafficRecord) msg.obj;
            stats.add(record.type, record.getUpBytes(), record.getDownBytes());
        } else if (msg.what == MSG_COMMIT) {
            commit();
        }
    }

    private void commit() {
        TrafficStats current = stats;
        stats = null;
        if (current != null && !current.isEmpty()) {
            MetricsCache.getInstance().enqueue(new TrafficReport(current.toMetrics(), current.getDate()));
        }
    }
}
