package com.meituan.android.common.statistics.Interface;

/**
 * The app's statistics settings: a() is the data name events are kept under, c() the app name,
 * b() the channel (null for the default), d() and e() extra app fields ("" when none); f() to m()
 * further environment fields (null when the app has none; i() is the tenant id).
 */
public interface StatisticsConfig {
    String a();

    String b();

    String c();

    String d();

    String e();

    String f();

    String g();

    String h();

    String i();

    String j();

    String k();

    String l();

    String m();
}
