package com.meituan.android.common.statistics.strategy;

/**
 * How events are sent: reportEnabled switches uploads off (events still queue), flushCount is how
 * many queued events make a channel due for upload.
 */
public class StatisticsStrategy {
    private final boolean reportEnabled;
    private final int flushCount;

    public StatisticsStrategy(boolean reportEnabled, int flushCount) {
        this.reportEnabled = reportEnabled;
        this.flushCount = flushCount;
    }

    public boolean isReportEnabled() {
        return reportEnabled;
    }

    public int getFlushCount() {
        return flushCount;
    }
}
