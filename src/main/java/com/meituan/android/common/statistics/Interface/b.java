package com.meituan.android.common.statistics.Interface;

/**
 * The app's statistics settings: a() is the data name events are kept under, c() the app name,
 * b() the channel (null for the default), d() and e() extra app fields ("" when none).
 */
public interface b {
    String a();

    String b();

    String c();

    String d();

    String e();
}
