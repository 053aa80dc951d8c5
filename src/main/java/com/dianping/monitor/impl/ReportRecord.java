/*
 * Holds the fields of one monitoring report and turns them into a single tab-separated log line.
 * Code in the same package fills the package-private fields directly, and the record's version
 * decides how many columns the line gets.
 */
package com.dianping.monitor.impl;

import java.net.URLEncoder;

public class ReportRecord {
    int type;

    int subType;
    int code;
    String url;

    String stage;

    int duration;
    int max;
    int min;
    int sum;
    int sampleCount;


    boolean success;

    boolean sampled;

    long timestamp;
    String extra;

    int version;

    String tag;

    ApkHashReader config;

    MetricRecord reporter;

    ReportRecord() {

    }

    /**
     * A record counts as enabled only when a config is attached and that config reports itself
     * enabled. A null config means disabled.
     */
    public boolean isEnabled() {
        return config != null && config.isEnabled();
    }


    public static String toLogLine(ReportRecord rec) {
        StringBuilder sb = new StringBuilder();

        sb.append(rec.timestamp).append('\t');
        sb.append(rec.type).append('\t');
        sb.append(rec.subType).append('\t');
        sb.append(rec.code).append('\t');
        try {
            // URL-encoding turns any tab in the URL into %09, so it cannot split a column. If
            // encoding throws, for example on a null url, the raw value is appended instead.
            sb.append(URLEncoder.encode(rec.url, "utf-8"));
        } catch (Exception e) {
            e.printStackTrace();
            sb.append(rec.url);
        }
        sb.append('\t');
        sb.append(rec.duration).append('\t');
        // The count column is always written as the constant 1.
        sb.append("1\t");
        sb.append(rec.sum).append('\t');
        sb.append(rec.min).append('\t');
        sb.append(rec.max).append('\t');
        sb.append(rec.extra == null ? "" : rec.extra);
        // tag and stage columns are only written from version 4 on
        if (rec.version >= 4) {
            sb.append('\t');
            sb.append(rec.tag == null ? "" : rec.tag);
        }
        // A version-4 record gets 13 columns, with tag before stage, while older versions stop at
        // 11 after extra.
        if (rec.version >= 4) {
            sb.append('\t');
            sb.append(rec.stage == null ? "" : rec.stage);
        }
        return sb.toString();
    }

}
