package com.meituan.android.common.unionid.oneid.util;

import android.content.Context;

public class AppUtil {
    /** The application context of context, or context itself when it has none (a test context). */
    public static Context getAppContext(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
