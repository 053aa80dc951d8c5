package com.meituan.android.common.performance.cache;

import com.meituan.android.common.performance.report.ReporterHolder;

import java.util.Collections;
import java.util.Map;

/**
 * A monitor's cache. Items are handed to the reporter when maxSize of them are held or on
 * upload(): crash and ANR items are stored (sync: on the caller's thread), then sent at once when
 * the cache uploads immediately; other items are sent as statistics.
 */
public class MetricsCache<T> extends CacheEntry<T> {
    private volatile int maxSize = Integer.MAX_VALUE;
    private volatile boolean uploadImmediately;

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCrashMode(boolean crashMode) {
        this.crashMode = crashMode;
    }

    public void setFpsMode(boolean fpsMode) {
        this.fpsMode = fpsMode;
    }

    public void setUploadImmediately(boolean uploadImmediately) {
        this.uploadImmediately = uploadImmediately;
    }

    public void add(T item) {
        if (item == null) {
            return;
        }
        items.offer(item);
        count++;
        if (items.size() >= maxSize) {
            upload(false);
        }
    }

    @SuppressWarnings("unchecked")
    public void upload(boolean sync) {
        if (items.isEmpty()) {
            return;
        }
        Map caches = Collections.singletonMap(name, this);
        if (isCrash() || isAnr()) {
            ReporterHolder.getInstance().saveCrashAndAnr(caches, sync);
            if (uploadImmediately) {
                ReporterHolder.getInstance().flush();
            }
        } else {
            ReporterHolder.getInstance().reportStatistics(caches);
        }
    }
}
