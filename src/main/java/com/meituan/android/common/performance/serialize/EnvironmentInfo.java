package com.meituan.android.common.performance.serialize;

/**
 * Supplies channel, user, device ID and app key; reset is left to implementers.
 */
public interface EnvironmentInfo {

    void reset();

    String getChannel();

    String getUserId();

    String getDeviceId();

    String getAppKey();
}
