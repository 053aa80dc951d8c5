/*
 * Statistics configuration that StatisticsInitializer.initStatisticsWithConfig hands to the
 * library. The debug flag, fixed at construction, chooses between the debug and release names for
 * both the data name and the app name. The channel comes back as null.
 */
package com.sankuai.erp.waiter.sdk;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 统计分析配置
 */
public class StatConfig extends com.meituan.android.common.statistics.Interface.BaseStatisticsConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by the constructor and never changed afterwards; both name getters read it.
     */
    private boolean debug;

    public StatConfig(boolean debug) {
        // PatchProxy receives the boolean argument as a Byte, 1 for true and 0 for false.
        if (PatchProxy.isSupportConstructor(new Object[]{new Byte((byte) (debug ? 1 : 0))}, this, changeQuickRedirect, false, "93b1dc1fd626497c00ff4f4ab49e14a4", new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) (debug ? 1 : 0))}, this, changeQuickRedirect, false, "93b1dc1fd626497c00ff4f4ab49e14a4", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.debug = debug;
    }

    @Override
    public String getDataName() {
        // Must stay in step with getAppName(), which returns the same names; a debug config keeps its data
        // under the separate _debug name.
        return debug ? "erp_waiter_android_debug" : "erp_waiter_android";
    }

    @Override
    public String getChannel() {
        return null;
    }

    @Override
    public String getAppName() {
        return debug ? "erp_waiter_android_debug" : "erp_waiter_android";
    }

    @Override
    public String d() {
        return "";
    }

    @Override
    public String e() {
        return "";
    }
}
