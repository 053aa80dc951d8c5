package com.meituan.android.common.kitefly;

/**
 * A log row read back from the LogStore: its row id, the stream it belongs to and its JSON.
 */
public class CachedLog {
    public final long id;
    public final String reportType;
    public final String json;

    CachedLog(long id, String reportType, String json) {
        this.id = id;
        this.reportType = reportType;
        this.json = json;
    }
}
