package com.meituan.android.common.statistics.pageinfo;

/**
 * What a view's event is matched against when its page is looked up: the view id, the cid_poi the
 * page was tagged with (may be empty) and how strictly to match (2: every field, 1: cid_poi only).
 */
public class PageQuery {
    public String viewId;
    public String cidPoi;
    public int level;
}
