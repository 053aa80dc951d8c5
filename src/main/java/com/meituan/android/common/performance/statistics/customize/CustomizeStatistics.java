/*
 * Stores caller-defined metrics in the statistics cache under type "Customize". record builds a
 * CustomizeEntity and adds it; start and stop only defer to the base class.
 */
package com.meituan.android.common.performance.statistics.customize;

import android.text.TextUtils;

import com.meituan.android.common.performance.statistics.BaseStatistics;

import java.util.Map;

public class CustomizeStatistics extends BaseStatistics {

    @Override
    public void init() {
        super.init();
        cache.setType("Customize");
    }

    @Override
    public boolean start() {
        return super.start();
    }

    @Override
    public boolean stop() {
        return super.stop();
    }

    public void record(String type, Map<String, Object> metrics, Map<String, Object> tags) {
        saveEntity(type, metrics, tags);
    }

    private void saveEntity(String type, Map<String, Object> metrics, Map<String, Object> tags) {
        // Entries with a null or empty type, or with null metrics, are dropped without notice;
        // tags may be null.
        if (!TextUtils.isEmpty(type) && metrics != null) {
            CustomizeEntity entity = new CustomizeEntity();
            entity.setType(type);
            entity.setMetrics(metrics);
            entity.setTags(tags);
            cache.add(entity);
        }
    }
}
