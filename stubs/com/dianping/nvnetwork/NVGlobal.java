package com.dianping.nvnetwork;

import android.content.Context;

/**
 * Stand-in for the maker's networking library (not public, not in the tree): the process-wide
 * values the network stack was started with (context, app id, channel, union id source).
 */
public class NVGlobal {
    /** Platform code sent by the tunnels; 1 is Android. */
    public static final int PLATFORM_ANDROID = 1;

    static Context context;
    static int appId;
    static String channel;
    static g.b unionIdCallback;

    public static Context getContext() {
        return context;
    }

    public static int getAppId() {
        return appId;
    }

    public static int getPlatform() {
        return PLATFORM_ANDROID;
    }

    public static String getUnionId() {
        return unionIdCallback == null ? "" : unionIdCallback.a();
    }
}
