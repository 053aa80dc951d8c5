package com.meituan.android.common.unionid.oneid;

import android.content.Context;

/**
 * Union id handling. initMonitor keeps the app's start status (cold or warm start) for the union
 * id reports, with the application context it came from.
 */
public class OneIdHandler {
    private static volatile Context monitorContext;
    private static volatile int startStatus = -1;

    public static void initMonitor(Context context, int status) {
        monitorContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        startStatus = status;
    }

    public static int getStartStatus() {
        return startStatus;
    }
}
