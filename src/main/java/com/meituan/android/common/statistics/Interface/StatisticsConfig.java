package com.meituan.android.common.statistics.Interface;

/**
 * The app's statistics settings: the data name events are kept under, the channel (null for the
 * default), the app name, d() and e() extra app fields ("" when none); f() to m() further
 * environment fields (null when the app has none), among them the tenant id.
 */
public interface StatisticsConfig {
    String getDataName();

    String getChannel();

    String getAppName();

    String d();

    String e();

    String f();

    String g();

    String h();

    String getTenantId();

    String j();

    String k();

    String l();

    String m();
}
