/*
 * Contract for a reporter that turns cached measurement entries into reports, stores crash and ANR
 * data synchronously or in the background, pushes pending reports and stops its work.
 */
package com.meituan.android.common.performance.report;

import com.meituan.android.common.performance.cache.CacheEntry;
import com.meituan.android.common.performance.statistics.JsonPayload;

import java.util.Map;

public interface ReportListener {
    public void reportStatistics(final Map<String, CacheEntry<JsonPayload>> caches);
    public void saveCrashAndAnr(final Map<String, CacheEntry<JsonPayload>> caches, boolean sync);
    public void flush();
    public void shutdown();
}
