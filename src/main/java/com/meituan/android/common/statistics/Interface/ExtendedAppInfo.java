package com.meituan.android.common.statistics.Interface;

/**
 * AppInfo that also names the app version (empty for the installed version).
 */
public interface ExtendedAppInfo extends AppInfo {
    String getAppVersion();
}
