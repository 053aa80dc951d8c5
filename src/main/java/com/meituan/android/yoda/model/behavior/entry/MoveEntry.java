package com.meituan.android.yoda.model.behavior.entry;

import java.util.Locale;

/**
 * One point of a move: raw x/y, pointer count and ms since the session started.
 */
public class MoveEntry {
    public float x;
    public float y;
    public int pointers;
    public long time;

    public static MoveEntry obtain(float x, float y, int pointers, long time) {
        MoveEntry entry = new MoveEntry();
        entry.x = x;
        entry.y = y;
        entry.pointers = pointers;
        entry.time = time;
        return entry;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "[%.0f,%.0f,%d,%d]", x, y, pointers, time);
    }
}
