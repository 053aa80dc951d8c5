package com.meituan.android.common.statistics.Interface;

/**
 * Base class for the app's statistics settings: the further environment fields f() to m() and
 * getTenantId() are none (null) unless a subclass gives them.
 */
public abstract class BaseStatisticsConfig implements AppStatisticsConfig {
    public String f() { return null; }

    public String g() { return null; }

    public String h() { return null; }

    public String getTenantId() { return null; }

    public String j() { return null; }

    public String k() { return null; }

    public String l() { return null; }

    public String m() { return null; }
}
