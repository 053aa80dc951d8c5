package com.meituan.android.yoda.model.behavior.entry;

import java.util.Locale;

/**
 * One touch: where (raw x/y), on which view class and view id.
 */
public class TouchEntry {
    public float x;
    public float y;
    public String viewClass;
    public int viewId;

    public static TouchEntry obtain(float x, float y, String viewClass, int viewId) {
        TouchEntry entry = new TouchEntry();
        entry.x = x;
        entry.y = y;
        entry.viewClass = viewClass;
        entry.viewId = viewId;
        return entry;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "[%.0f,%.0f,%s,%d]", x, y, viewClass, viewId);
    }
}
