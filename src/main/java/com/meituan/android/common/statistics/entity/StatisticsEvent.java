package com.meituan.android.common.statistics.entity;

import java.util.Map;

/**
 * One statistics event: its kind, level, cid (page id), business info, values (val_lab),
 * bid (element id), action, n flag, time in ms; page and uuid are set when queued.
 */
public class StatisticsEvent {
    public EventName eventName;
    public EventLevel level = EventLevel.NORMAL;
    public String cid;
    public BusinessInfo businessInfo;
    public Map<String, Object> valLab;
    public String bid;
    public String action;
    public int n;
    public long time;
    public String page;
    public String uuid;
}
