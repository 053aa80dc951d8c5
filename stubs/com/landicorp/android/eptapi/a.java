package com.landicorp.android.eptapi;

import android.content.Context;

/**
 * Stand-in for the Landi terminal SDK's service entry: a(Context) opens the device service,
 * a() closes it. This host is no Landi terminal, so opening fails as it does on other devices,
 * and closing has nothing to release.
 */
public class a {

    public static void a(Context context) {
        throw new IllegalStateException("terminal device service not present");
    }

    public static void a() {
        // nothing was opened
    }
}
