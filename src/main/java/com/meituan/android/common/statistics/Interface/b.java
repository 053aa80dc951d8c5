package com.meituan.android.common.statistics.Interface;

/**
 * The settings type under the short name the app implements; it is StatisticsConfig.
 */
public interface b extends StatisticsConfig {
}
