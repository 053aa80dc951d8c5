/*
 * Supplies the configuration the statistics library asks for through AppStatisticsConfig. Apart
 * from the tenant id, every value is left null.
 */
package com.sankuai.erp.waiter.statistics;

import com.sankuai.erp.waiter.base.ComponentHolder;

/**
 * Only getTenantId() returns a value: the stored REAL_TENANT_ID preference, or null when it is unset. Every
 * other getter always returns null.
 */
public class StatisticsInfo implements com.meituan.android.common.statistics.Interface.AppStatisticsConfig {

    public StatisticsInfo() {
    }

    @Override
    public String getDataName() {
        return null;
    }

    @Override
    public String getChannel() {
        return null;
    }

    @Override
    public String getAppName() {
        return null;
    }

    @Override
    public String d() {
        return null;
    }

    @Override
    public String e() {
        return null;
    }

    @Override
    public String f() {
        return null;
    }

    @Override
    public String g() {
        return null;
    }

    @Override
    public String h() {
        return null;
    }

    @Override
    public String getTenantId() {
        // The tenant id is read from the app's preferences on every call and is not cached, so a
        // change to REAL_TENANT_ID shows up on the next call. This relies on ComponentHolder's
        // component already being set up when the library calls it.
        return ComponentHolder.getComponent().getPreferences().getString("REAL_TENANT_ID", null);
    }

    @Override
    public String j() {
        return null;
    }

    @Override
    public String k() {
        return null;
    }

    @Override
    public String l() {
        return null;
    }

    @Override
    public String m() {
        return null;
    }
}
