package com.meituan.android.common.kitefly;

/**
 * Process-wide switches of the log SDK: debug logging and sending uploads to the mock host.
 */
public class KiteFlyConfig {
    public static volatile boolean debugEnabled = false;
    public static volatile boolean mockEnabled = false;
}
