package com.meituan.android.common.performance.statistics;

/**
 * It marks the trackers whose data are reported.
 *
 */
public interface Reportable {
}
