/*
 * Mutable holder for one cache entry's name, tag, count, enabled flag and collected items.
 */
package com.meituan.android.common.performance.report;

import org.json.JSONArray;

public class ReportPayload {
    public int count;
    public String name;
    public String tag;
    public boolean enabled;
    public JSONArray items = new JSONArray();
}
