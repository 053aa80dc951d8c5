// Stand-in for the maker's network log SDK (outside code that can't be had): keeps the log level
// set for the app.
package com.dianping.networklog;

import android.content.Context;

public class NetworkLogger {
    private static volatile int level;

    public static void setLevel(Context context, int newLevel) {
        level = newLevel;
    }

    public static int getLevel() {
        return level;
    }
}
