package com.meituan.android.common.statistics.entity;

import java.util.Map;

/**
 * An event as the readable reporting calls build it: kind, action ("view"/"click"), bid, referrer
 * page, values, how soon it is sent, and two free custom fields.
 */
public class EventData {
    public EventName eventName;
    public String action;
    public String bid;
    public String ref;
    public Map<String, Object> params;
    public EventStrategy strategy = EventStrategy.NORMAL;
    public String custom1;
    public String custom2;
}
