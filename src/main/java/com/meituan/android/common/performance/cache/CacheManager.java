package com.meituan.android.common.performance.cache;

import com.meituan.android.common.performance.statistics.JsonPayload;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The monitors' caches, one per tag, for this process.
 */
public class CacheManager {
    private static volatile CacheManager instance;
    private final ConcurrentHashMap<String, MetricsCache<JsonPayload>> caches = new ConcurrentHashMap<>();

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    public MetricsCache<JsonPayload> getCache(String tag) {
        MetricsCache<JsonPayload> cache = caches.get(tag);
        if (cache == null) {
            caches.putIfAbsent(tag, new MetricsCache<JsonPayload>());
            cache = caches.get(tag);
        }
        return cache;
    }

    public void removeCache(String tag) {
        caches.remove(tag);
    }

    /**
     * Drops every cache; the next getInstance starts empty.
     */
    public static void release() {
        if (instance != null) {
            instance.caches.clear();
        }
        instance = null;
    }
}
