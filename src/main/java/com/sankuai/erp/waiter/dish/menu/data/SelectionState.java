/*
 * Holds the selection for one combo: a chosen count and a property map for each SKU wrapper, both
 * in insertion order. toSparseArray flattens the counts into a SKU-id-keyed array, and copy
 * duplicates the selection for independent editing.
 */
package com.sankuai.erp.waiter.dish.menu.data;

import android.util.SparseIntArray;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 具体套餐选择状态信息
 */
public class SelectionState extends MenuItem2 {

    private Map<ComboSkuWrapper, PropertyMap> states;

    /**
     * 记录每一项sku的当前选择数量
     */
    private Map<ComboSkuWrapper, Integer> counts;

    public SelectionState() {
        counts = new LinkedHashMap<>();
        states = new LinkedHashMap<>();
    }

    public SparseIntArray toSparseArray() {
        SparseIntArray output = new SparseIntArray(counts.size());
        for (Map.Entry<ComboSkuWrapper, Integer> entry : counts.entrySet()) {
            // Wrappers that share a SKU id collapse to one entry, and the last one iterated wins.
            output.put(entry.getKey().getSkuId(), entry.getValue());
        }
        return output;
    }

    public Map<ComboSkuWrapper, PropertyMap> getStates() {
        return states;
    }

    public Map<ComboSkuWrapper, Integer> getCounts() {
        return counts;
    }

    public PropertyMap getState(ComboSkuWrapper skuWrapper) {
        return states.get(skuWrapper);
    }

    public PropertyMap getOrCreateState(ComboSkuWrapper skuWrapper) {
        PropertyMap state = states.get(skuWrapper);
        if (state == null) {
            state = new PropertyMap();
            putState(skuWrapper, state);
        }
        return state;
    }

    public void setCount(ComboSkuWrapper skuWrapper, int count) {
        // Counts of zero or less remove the entry, so the map only ever holds positive counts.
        if (count <= 0) {
            counts.remove(skuWrapper);
        } else {
            counts.put(skuWrapper, count);
        }
    }

    public int getCount(ComboSkuWrapper skuWrapper) {
        Integer count = counts.get(skuWrapper);
        // Because zero is never stored, −1 marks a SKU that has not been selected.
        return (count == null) ? -1 : count;
    }

    public void putState(ComboSkuWrapper skuWrapper, PropertyMap state) {
        states.put(skuWrapper, state);
    }

    @Override
    public MenuItem2 newInstance() {
        return new SelectionState();
    }

    @Override
    public MenuItem2 copy() {
        // The cast needs super.copy() to return a SelectionState. Counts are copied entry by entry
        // with shared keys, while each non-null PropertyMap is copied on its own; null states are
        // left out.
        SelectionState copy = (SelectionState) super.copy();
        copy.counts.putAll(counts);
        for (Map.Entry<ComboSkuWrapper, PropertyMap> entry : states.entrySet()) {
            if (entry.getValue() != null) {
                PropertyMap state = (PropertyMap) entry.getValue().copy();
                copy.states.put(entry.getKey(), state);
            }
        }
        return copy;
    }
}
