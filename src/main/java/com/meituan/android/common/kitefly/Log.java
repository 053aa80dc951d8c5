package com.meituan.android.common.kitefly;

import java.util.HashMap;
import java.util.Map;

/**
 * One client log entry: its text, tag (the kind of log), report type (the stream it is filed
 * under), app channel, level, status (2 keeps it in the local pickup file), time and extra tags.
 */
public class Log {
    public String log;
    public String tag;
    public String reportType;
    public String channel;
    public int level;
    public int status;
    public long ts;
    public Map<String, Object> tags;

    private Log(Builder builder) {
        log = builder.log;
        tag = builder.tag;
        reportType = builder.reportType;
        channel = builder.channel;
        level = builder.level;
        status = builder.status;
        ts = builder.ts > 0 ? builder.ts : System.currentTimeMillis();
        tags = builder.tags;
    }

    public String getTag() {
        return tag;
    }

    public String getLog() {
        return log;
    }

    public static class Builder {
        private final String log;
        private String tag;
        private String reportType = "fe_perf_report";
        private String channel;
        private int level;
        private int status;
        private long ts;
        private Map<String, Object> tags = new HashMap<>();

        public Builder(String log) {
            this.log = log;
        }

        public Builder type(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder reportType(String reportType) {
            this.reportType = reportType;
            return this;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder level(int level) {
            this.level = level;
            return this;
        }

        public Builder status(int status) {
            this.status = status;
            return this;
        }

        public Builder timestamp(long ts) {
            this.ts = ts;
            return this;
        }

        public Builder tags(Map<String, ?> tags) {
            if (tags != null) {
                this.tags.putAll(tags);
            }
            return this;
        }

        public Log build() {
            return new Log(this);
        }
    }
}
