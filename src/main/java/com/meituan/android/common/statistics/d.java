package com.meituan.android.common.statistics;

import android.content.Context;

import com.meituan.android.common.statistics.Interface.b;
import com.meituan.android.common.statistics.channel.a;
import com.meituan.android.common.unionid.AbsNetworkHandler;
import com.meituan.android.common.unionid.HttpNetworkHandler;
import com.meituan.android.common.unionid.IUnionIdCallback;
import com.meituan.uuid.GetUUID;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The statistics facade under the short name the app calls it by. Holds the device id the
 * statistics events are tagged with and which page is in front: pages register their name under
 * their page key, and report when they come to the front and leave it.
 */
public final class d {

    private static volatile String uuid;
    private static volatile String currentPageKey;
    private static final Map<String, String> pageNames = new ConcurrentHashMap<>();
    private static final Map<String, a> channels = new ConcurrentHashMap<>();
    private static volatile String defaultChannel = "default";
    private static volatile Context appContext;
    private static volatile b config;
    private static volatile AbsNetworkHandler networkHandler;

    private d() {
    }

    /**
     * Sets the device id the statistics events carry.
     */
    public static void d(String deviceUuid) {
        uuid = deviceUuid;
    }

    /**
     * The device id the statistics events carry, null until one is set.
     */
    public static String d() {
        return uuid;
    }

    /**
     * Whether statistics are collected; they are once a device id is known.
     */
    public static boolean e() {
        return uuid != null && uuid.length() > 0;
    }

    /**
     * Registers the page name shown under a page key.
     */
    public static void e(String pageInfoKey, String pageName) {
        if (pageInfoKey != null && pageName != null) {
            pageNames.put(pageInfoKey, pageName);
        }
    }

    /**
     * The page with this key came to the front.
     */
    public static void r(String pageInfoKey) {
        currentPageKey = pageInfoKey;
    }

    /**
     * The page with this key left the front.
     */
    public static void s(String pageInfoKey) {
        if (pageInfoKey != null && pageInfoKey.equals(currentPageKey)) {
            currentPageKey = null;
        }
    }

    /**
     * The name of the page in front, null when none is.
     */
    public static String getCurrentPageName() {
        String key = currentPageKey;
        return key == null ? null : pageNames.get(key);
    }

    /**
     * Starts statistics with the app's settings (may be null) and the transport for uploads.
     */
    public static void a(Context context, b statisticsConfig, AbsNetworkHandler handler) {
        appContext = context.getApplicationContext();
        config = statisticsConfig;
        networkHandler = handler;
        if (statisticsConfig != null && statisticsConfig.b() != null) {
            defaultChannel = statisticsConfig.b();
        }
    }

    public static void a(Context context, b statisticsConfig) {
        a(context, statisticsConfig, new HttpNetworkHandler());
    }

    public static void b(Context context, b statisticsConfig) {
        a(context, statisticsConfig);
    }

    /**
     * Sets the channel that b() returns.
     */
    public static void c(String channelName) {
        if (channelName != null && channelName.length() > 0) {
            defaultChannel = channelName;
        }
    }

    /**
     * The default channel.
     */
    public static a b() {
        return b(defaultChannel);
    }

    /**
     * The channel of this name, made on first use.
     */
    public static a b(String channelName) {
        a channel = channels.get(channelName);
        if (channel == null) {
            channels.putIfAbsent(channelName, new a(channelName));
            channel = channels.get(channelName);
        }
        return channel;
    }

    /**
     * Calls back with the device id: at once when it is known, else once it is read on a worker
     * thread (it is then also set here).
     */
    public static void a(final IUnionIdCallback callback) {
        String known = uuid;
        if (known != null && known.length() > 0) {
            callback.onCall(known);
            return;
        }
        final Context context = appContext;
        if (context == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String id = GetUUID.getInstance().getUUID(context);
                if (id != null && id.length() > 0) {
                    d(id);
                    callback.onCall(id);
                }
            }
        }, "statistics-uuid").start();
    }

    /**
     * A page was made: registers it under the class name its key starts with.
     */
    public static void l(String pageInfoKey) {
        if (pageInfoKey != null && !pageNames.containsKey(pageInfoKey)) {
            int at = pageInfoKey.indexOf('@');
            e(pageInfoKey, at > 0 ? pageInfoKey.substring(0, at) : pageInfoKey);
        }
    }

    /**
     * Makes the page with this key the page in front.
     */
    public static void w(String pageInfoKey) {
        r(pageInfoKey);
    }

    /**
     * The name registered for a page key; a key with none is its own name.
     */
    public static String pageName(String pageInfoKey) {
        if (pageInfoKey == null) {
            return null;
        }
        String name = pageNames.get(pageInfoKey);
        return name == null ? pageInfoKey : name;
    }

    static void removePage(String pageInfoKey) {
        s(pageInfoKey);
        pageNames.remove(pageInfoKey);
    }
}
