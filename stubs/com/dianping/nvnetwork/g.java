package com.dianping.nvnetwork;

import android.content.Context;

/**
 * Stand-in for the obfuscated start-up facade of the maker's networking library (not public, not
 * in the tree). It records the switches and the start values the app passes; the values are read
 * back through NVGlobal and the switches through the getters here.
 */
public class g {
    /** Gives the device union id when the stack needs it. */
    public interface b {
        String a();
    }

    private static volatile boolean tunnelEnabled;
    private static volatile boolean debug;
    private static volatile boolean debugPanel;
    private static volatile boolean longLinkEnabled = true;
    private static volatile String debugHost = "";
    private static volatile int debugPort;
    private static volatile int source;
    private static volatile boolean started;

    /** Turns the long-connection tunnel on or off. */
    public static void e(boolean enabled) {
        tunnelEnabled = enabled;
    }

    /** Debug logging. */
    public static void a(boolean enabled) {
        debug = enabled;
    }

    /** Debug event panel. */
    public static void c(boolean enabled) {
        debugPanel = enabled;
    }

    /** Debug proxy address; an empty host means none. */
    public static void a(String host, int port) {
        debugHost = host == null ? "" : host;
        debugPort = port;
    }

    /** Whether the long link may stay up (false keeps requests on plain HTTP). */
    public static void f(boolean enabled) {
        longLinkEnabled = enabled;
    }

    /** Starts the stack once with the app's context, app id, source, channel and union id source. */
    public static synchronized void a(Context context, int appId, int src, String channel, b unionId) {
        NVGlobal.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        NVGlobal.appId = appId;
        NVGlobal.channel = channel;
        NVGlobal.unionIdCallback = unionId;
        source = src;
        started = true;
    }

    public static boolean isStarted() {
        return started;
    }

    public static boolean isTunnelEnabled() {
        return tunnelEnabled;
    }

    public static boolean isLongLinkEnabled() {
        return longLinkEnabled;
    }

    public static boolean isDebug() {
        return debug;
    }
}
