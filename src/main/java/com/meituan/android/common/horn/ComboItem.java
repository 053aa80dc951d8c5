package com.meituan.android.common.horn;

import android.util.Log;

/**
 * Horn's debug output, written only while debugging is on.
 */
public final class ComboItem {
    static volatile boolean debugEnabled;

    private ComboItem() {
    }

    public static void debug(String tag, String message) {
        if (debugEnabled) {
            Log.d(tag, message);
        }
    }
}
