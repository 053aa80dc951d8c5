package com.sankuai.erp.waiter.scanorder.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 只保留最近放入的 maxSize 个条目，放入更多时丢弃最早的条目
 */
public class MessageLinkedHashMap<K, V> extends LinkedHashMap<K, V> {
    private final int maxSize;

    public MessageLinkedHashMap(int maxSize) {
        super(maxSize + 1, 1f);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxSize;
    }
}
