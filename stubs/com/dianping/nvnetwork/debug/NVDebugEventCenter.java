package com.dianping.nvnetwork.debug;

import android.util.Log;

/**
 * Stand-in for the networking library's debug event center (maker's library, not in the tree):
 * its debug panel is not here, so an event is written to the log.
 */
public class NVDebugEventCenter {
    public static void post(int code) {
        Log.d("NVDebug", "event " + code);
    }

    public static void post(int code, Object value) {
        Log.d("NVDebug", "event " + code + " " + value);
    }
}
