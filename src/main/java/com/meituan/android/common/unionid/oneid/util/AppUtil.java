package com.meituan.android.common.unionid.oneid.util;

import android.content.Context;

public class AppUtil {
    /** The application context of context, or context itself when it has none (a test context). */
    public static Context getAppContext(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }

    /** True when more than a day has passed since the given time (ms), or the time lies ahead. */
    public static boolean checkOverdue(long time) {
        long passed = System.currentTimeMillis() - time;
        return passed < 0 || passed > 24L * 60 * 60 * 1000;
    }
}
