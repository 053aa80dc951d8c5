/*
 * Keeps an ordered string-to-string property map for a menu item, serializes it to JSON through
 * the app's shared Gson, and copies it entry by entry.
 */
package com.sankuai.erp.waiter.dish.menu.data;

import com.sankuai.erp.waiter.base.ComponentHolder;

import java.util.LinkedHashMap;
import java.util.Map;

public class PropertyMap extends MenuItem2 {
    private Map<String, String> items;

    public PropertyMap() {
        // Insertion order is kept, so toJson4() writes keys in the order they were first put;
        // putting an existing key replaces its value but keeps its position.
        items = new LinkedHashMap<>();
    }

    public void put(String key, String value) {
        items.put(key, value);
    }

    /**
     * Returns the live map, so changes made by callers go straight into this item.
     */
    public Map<String, String> getItems() {
        return items;
    }

    public String getItem(String key) {
        return items.get(key);
    }

    public String toJson4() {
        return ComponentHolder.getComponent().getGson().toJson(items);
    }

    @Override
    public MenuItem2 newInstance() {
        return new PropertyMap();
    }

    @Override
    public MenuItem2 copy() {
        PropertyMap map = (PropertyMap) super.copy();
        // Adds the entries to the copy's own map, so later puts on either object do not affect the
        // other.
        map.items.putAll(items);
        return map;
    }
}
