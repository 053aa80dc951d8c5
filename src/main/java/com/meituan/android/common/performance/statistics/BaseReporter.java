/*
 * Base reporter that, on init, fetches a shared metrics cache keyed by the concrete class name and
 * sets the cache's name, upload endpoint and a size limit of ten. Release removes that cache from
 * the cache manager.
 */
package com.meituan.android.common.performance.statistics;

import com.meituan.android.common.performance.cache.CacheManager;
import com.meituan.android.common.performance.cache.MetricsCache;

/**
 * 
 * A report object for {@link Monitor}
 *
 */
public class BaseReporter implements Monitor {

    /**
     * It is used to cache the reported metrics.
     */
    protected MetricsCache<JsonPayload> cache;

    @Override
    public void init() {
        cache = CacheManager.getInstance().getCache(getTag());
        cache.setName(getTag());
        cache.setUrl("http://collector.example/api/collect");
        cache.setMaxSize(10);
    }

    @Override
    public void release() {
        CacheManager.getInstance().removeCache(getTag());
    }

    @Override
    public String getTag() {
        return this.getClass().getName();
    }
}
