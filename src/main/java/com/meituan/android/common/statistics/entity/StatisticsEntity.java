/*
 * Mutable holder for one statistics event: a name, type and tag, a parameter map, and urgent and
 * offline flags. Every setter returns this, so calls can be chained, for example new
 * StatisticsEntity().setName(n).putParam(k, v).setUrgent(true).
 */
package com.meituan.android.common.statistics.entity;

import java.util.HashMap;
import java.util.Map;

public final class StatisticsEntity {

    private String name;
    private String type;
    private String tag;
    /**
     * Null until setParams or putParam runs; setParams keeps the caller's map reference, so later
     * putParam calls write into that same map.
     */
    private Map<String, Object> params;
    /**
     * Both flags default to false until set.
     */
    private boolean urgent;
    private boolean offline;

    public String getName() {
        return name;
    }

    public StatisticsEntity setName(String name) {
        this.name = name;
        return this;
    }

    public String getType() {
        return type;
    }

    public StatisticsEntity setType(String type) {
        this.type = type;
        return this;
    }

    public String getTag() {
        return tag;
    }

    public StatisticsEntity setTag(String tag) {
        this.tag = tag;
        return this;
    }

    /**
     * May return null when no parameter was ever set.
     */
    public Map<String, Object> getParams() {
        return params;
    }

    public StatisticsEntity setParams(Map<String, Object> params) {
        this.params = params;
        return this;
    }

    /**
     * Creates a HashMap on first use; a repeated key replaces the earlier value, and HashMap
     * accepts null keys and values.
     */
    public StatisticsEntity putParam(String key, Object value) {
        if (this.params == null) {
            this.params = new HashMap<>();
        }
        this.params.put(key, value);
        return this;
    }

    public StatisticsEntity removeParam(String key) {
        // When no map exists yet, removal is a no-op and no map is created.
        if (this.params != null) {
            this.params.remove(key);
        }
        return this;
    }

    public boolean isUrgent() {
        return urgent;
    }

    public StatisticsEntity setUrgent(boolean urgent) {
        this.urgent = urgent;
        return this;
    }

    public boolean isOffline() {
        return offline;
    }

    public StatisticsEntity setOffline(boolean offline) {
        this.offline = offline;
        return this;
    }
}
