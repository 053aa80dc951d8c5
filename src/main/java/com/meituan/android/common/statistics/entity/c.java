package com.meituan.android.common.statistics.entity;

import java.util.Map;

/**
 * One statistics event: a kind, b level, c cid (page id), e business info, g_2 values,
 * h_2 bid (element id), k element value, n flag, q time in ms; page and uuid are set when queued.
 */
public class c {
    public EventName a;
    public EventLevel b = EventLevel.NORMAL;
    public String c;
    public BusinessInfo e;
    public Map<String, Object> g_2;
    public String h_2;
    public String k;
    public int n;
    public long q;
    public String page;
    public String uuid;
}
