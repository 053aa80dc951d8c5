package com.meituan.android.common.statistics.Interface;

/**
 * The settings type the app implements; it is StatisticsConfig.
 */
public interface AppStatisticsConfig extends StatisticsConfig {
}
