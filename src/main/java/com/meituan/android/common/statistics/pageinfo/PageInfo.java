package com.meituan.android.common.statistics.pageinfo;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * One page as statistics sees it: its name (the page's cid), the page it was entered from, its
 * category, the parameters attached to it, and when it was entered and left.
 */
public class PageInfo {
    public static final String KEY_CID_POI = "cid_poi";
    public static final String KEY_TITLE = "title";
    public static final String KEY_URL = "url";

    private String name;
    private String previousName;
    private String category;
    private String previousCategory;
    private long enterTime;
    private long endTime;
    private final Map<String, Object> params = new HashMap<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPageName() {
        return name == null ? "" : name;
    }

    public String getPageTitle() {
        return param(KEY_TITLE);
    }

    public String getPageUrl() {
        return param(KEY_URL);
    }

    /** The page this one was entered from. */
    public String getPageReferrer() {
        return previousName == null ? "" : previousName;
    }

    public void setPreviousName(String previousName) {
        this.previousName = previousName;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getPreviousCategory() {
        return previousCategory;
    }

    public void setPreviousCategory(String previousCategory) {
        this.previousCategory = previousCategory;
    }

    public long getEnterTime() {
        return enterTime;
    }

    public void setEnterTime(long enterTime) {
        this.enterTime = enterTime;
        this.endTime = 0;
    }

    /** Marks the page left; the stay lasts from the last enter until now. */
    public void end() {
        endTime = System.currentTimeMillis();
    }

    /** How long the page was shown, 0 while it has not been left. */
    public long getDuration() {
        return endTime == 0 || enterTime == 0 ? 0 : endTime - enterTime;
    }

    public synchronized void addParam(String key, String value) {
        if (!TextUtils.isEmpty(key)) {
            params.put(key, value);
        }
    }

    public synchronized void addParams(Map<String, Object> values) {
        if (values != null) {
            params.putAll(values);
        }
    }

    public synchronized Map<String, Object> getParams() {
        return new HashMap<>(params);
    }

    /**
     * Level 2: the view id is one of the page's parameters and the cid_poi (when given) is the
     * page's; level 1: the cid_poi alone.
     */
    public synchronized boolean matches(PageQuery query) {
        boolean poi = TextUtils.isEmpty(query.cidPoi) || query.cidPoi.equals(params.get(KEY_CID_POI));
        if (query.level <= 1) {
            return !TextUtils.isEmpty(query.cidPoi) && poi;
        }
        return poi && params.containsValue(query.viewId);
    }

    private synchronized String param(String key) {
        Object value = params.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
