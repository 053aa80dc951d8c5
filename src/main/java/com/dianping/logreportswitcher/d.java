package com.dianping.logreportswitcher;

/**
 * The app's settings for log report switching: a() the app id, b() the device id, c() whether
 * this is a debug build.
 */
public interface d {
    String a();

    String b();

    boolean c();
}
