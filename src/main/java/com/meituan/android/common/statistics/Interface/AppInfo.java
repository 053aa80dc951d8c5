package com.meituan.android.common.statistics.Interface;

/**
 * The app as the quick report config knows it: its name (empty for the package's label).
 */
public interface AppInfo {
    String getAppName();
}
