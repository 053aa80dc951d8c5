package com.dianping.nvnetwork.util;

import android.util.Log;

/** Stand-in for the networking library's logger (maker's library, not in the tree). */
public class Logger {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
