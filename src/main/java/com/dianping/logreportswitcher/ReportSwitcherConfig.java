package com.dianping.logreportswitcher;

/**
 * The app's settings for log report switching.
 */
public interface ReportSwitcherConfig {
    String getAppId();

    String getDeviceId();

    boolean isDebug();
}
