/*
 * Starts the statistics library and tags it with the device UUID. It has two entry points.
 * initStatistics passes an explicit HttpNetworkHandler and picks the session id from a debug flag.
 * initStatisticsWithConfig uses the library's default handler with a StatConfig and always uses
 * the eco session id. After init, both follow the same steps: if DeviceInfo2.uuid is empty they
 * register a union-id callback, which later tags statistics with the delivered uuid, stores it in
 * DeviceInfo2.uuid and persists it under "uuid" in default shared preferences; otherwise they tag
 * at once with the known uuid. Last, each registers activity lifecycle callbacks on the
 * application.
 */
package com.sankuai.erp.waiter.sdk;

import android.app.Application;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.meituan.android.common.unionid.HttpNetworkHandler;
import com.meituan.android.common.unionid.IUnionIdCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.DeviceInfo2;

/**
 * 统计分析初始化
 */
public class StatisticsInitializer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These two constants are used as session id values, not as a distribution channel: debug
     * gives "techportal" and release gives "eco".
     */
    private static final String TECHPORTAL_CHANNEL = "techportal";
    private static final String ECO_CHANNEL = "eco";

    public StatisticsInitializer() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "ee5dd81b1aa65afb56e987c4bd51cc1c", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee5dd81b1aa65afb56e987c4bd51cc1c", new Class[0], Void.TYPE);
        }
    }

    /**
     * application is final because the anonymous callback captures it to open the default shared
     * preferences.
     */
    public static void initStatistics(final Application application, boolean debug) {
        if (PatchProxy.isSupport(new Object[]{application, new Byte((byte) (debug ? 1 : 0))}, null, changeQuickRedirect, true, "8ee2e92a7fd436c47c787af0c1474c96", new Class[]{Application.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{application, new Byte((byte) (debug ? 1 : 0))}, null, changeQuickRedirect, true, "8ee2e92a7fd436c47c787af0c1474c96", new Class[]{Application.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        com.meituan.android.common.statistics.StatisticsFacade.init(application, null, new HttpNetworkHandler());
        // TextUtils.isEmpty is true for both null and "", so either state waits for the union id
        // instead of tagging.
        if (TextUtils.isEmpty(DeviceInfo2.uuid)) {
            com.meituan.android.common.statistics.StatisticsFacade.registerUnionIdCallback(new IUnionIdCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCall(String uuid) {
                    if (PatchProxy.isSupport(new Object[]{uuid}, this, changeQuickRedirect, false, "3ec075a7fc032b7de1c45577b7e168f6", new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{uuid}, this, changeQuickRedirect, false, "3ec075a7fc032b7de1c45577b7e168f6", new Class[]{String.class}, Void.TYPE);
                        return;
                    }
                    com.meituan.android.common.statistics.StatisticsFacade.setTag(uuid);
                    // Updating the shared field means later initialisations find a non-empty uuid
                    // and take the direct setTag branch.
                    DeviceInfo2.uuid = uuid;
                    // apply() commits the in-memory change at once and writes it to disk in the
                    // background, so the callback does not block.
                    PreferenceManager.getDefaultSharedPreferences(application).edit().putString("uuid", uuid).apply();
                }
            });
        } else {
            com.meituan.android.common.statistics.StatisticsFacade.setTag(DeviceInfo2.uuid);
        }
        // For example, debug=true sets session id "techportal" and debug=false sets "eco".
        com.meituan.android.common.statistics.StatisticsFacade.setSessionId(debug ? TECHPORTAL_CHANNEL : ECO_CHANNEL);
        // Each call registers its own new StatisticsLifecycleCallbacks instance on the
        // application.
        application.registerActivityLifecycleCallbacks(new com.meituan.android.common.statistics.StatisticsLifecycleCallbacks());
    }

    /**
     * Follows the same steps as initStatistics, but the debug choice travels inside config,
     * through its data and app names, rather than through the session id.
     */
    public static void initStatisticsWithConfig(final Application application, StatConfig config) {
        if (PatchProxy.isSupport(new Object[]{application, config}, null, changeQuickRedirect, true, "9b8acd23cda99eb00c34fe99f0926124", new Class[]{Application.class, StatConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{application, config}, null, changeQuickRedirect, true, "9b8acd23cda99eb00c34fe99f0926124", new Class[]{Application.class, StatConfig.class}, Void.TYPE);
            return;
        }
        // The library reads the data and app names from config here; a debug StatConfig sends them
        // under the _debug names.
        com.meituan.android.common.statistics.StatisticsFacade.initWithDefaultHandler(application, config);
        if (TextUtils.isEmpty(DeviceInfo2.uuid)) {
            com.meituan.android.common.statistics.StatisticsFacade.registerUnionIdCallback(new IUnionIdCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCall(String uuid) {
                    if (PatchProxy.isSupport(new Object[]{uuid}, this, changeQuickRedirect, false, "03fb9a65ee4631d14ce837bc680a8a0e", new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{uuid}, this, changeQuickRedirect, false, "03fb9a65ee4631d14ce837bc680a8a0e", new Class[]{String.class}, Void.TYPE);
                        return;
                    }
                    com.meituan.android.common.statistics.StatisticsFacade.setTag(uuid);
                    DeviceInfo2.uuid = uuid;
                    PreferenceManager.getDefaultSharedPreferences(application).edit().putString("uuid", uuid).apply();
                }
            });
        } else {
            com.meituan.android.common.statistics.StatisticsFacade.setTag(DeviceInfo2.uuid);
        }
        // Always "eco", whatever debug flag config was built with.
        com.meituan.android.common.statistics.StatisticsFacade.setSessionId(ECO_CHANNEL);
        application.registerActivityLifecycleCallbacks(new com.meituan.android.common.statistics.StatisticsLifecycleCallbacks());
    }
}
