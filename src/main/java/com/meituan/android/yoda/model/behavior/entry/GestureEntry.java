package com.meituan.android.yoda.model.behavior.entry;

import java.util.Locale;

/**
 * One scale or scroll gesture and ms since the session started.
 */
public class GestureEntry {
    public float scale;
    public float distanceX;
    public float distanceY;
    public long time;

    public static GestureEntry obtain(float scale, float distanceX, float distanceY, long time) {
        GestureEntry entry = new GestureEntry();
        entry.scale = scale;
        entry.distanceX = distanceX;
        entry.distanceY = distanceY;
        entry.time = time;
        return entry;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "[%.2f,%.0f,%.0f,%d]", scale, distanceX, distanceY, time);
    }
}
