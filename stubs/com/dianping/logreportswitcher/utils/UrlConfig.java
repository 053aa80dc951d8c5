package com.dianping.logreportswitcher.utils;

/**
 * Stand-in for the log report switcher's URL settings (maker's SDK, not in the tree): whether its
 * report URLs use https, as the monitor sets it.
 */
public class UrlConfig {
    private static volatile boolean useHttps;

    public static void setUseHttps(boolean flag) {
        useHttps = flag;
    }
}
