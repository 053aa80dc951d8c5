package com.meituan.android.yoda.model.behavior.entry;

import com.meituan.android.yoda.model.behavior.collection.BoundedList;

/**
 * Input on one view: entries of the same view are combined into one, which keeps the last action,
 * the count and the first and last time.
 */
public class BehaviorEntry implements Comparable<BehaviorEntry>, BoundedList.Combine<BehaviorEntry> {
    public CharSequence action;
    public int viewId;
    public long firstTime;
    public long lastTime;
    public int count;

    public static BehaviorEntry obtain(CharSequence action, int viewId, long time) {
        BehaviorEntry entry = new BehaviorEntry();
        entry.action = action;
        entry.viewId = viewId;
        entry.firstTime = time;
        entry.lastTime = time;
        entry.count = 1;
        return entry;
    }

    @Override
    public int compareTo(BehaviorEntry other) {
        return viewId < other.viewId ? -1 : viewId == other.viewId ? 0 : 1;
    }

    @Override
    public void combine(BehaviorEntry newer) {
        action = newer.action;
        lastTime = newer.lastTime;
        count += newer.count;
    }

    @Override
    public String toString() {
        return "[" + viewId + "," + (action == null ? 0 : action.length()) + "," + count + "," + firstTime + "," + lastTime + "]";
    }
}
