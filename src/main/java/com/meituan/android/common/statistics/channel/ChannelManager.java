package com.meituan.android.common.statistics.channel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The statistics channels by name, each made on first use.
 */
public class ChannelManager {
    private final Map<String, ChannelInfo> channels = new ConcurrentHashMap<>();

    public ChannelInfo getChannelInfo(String name) {
        String key = name == null ? "default" : name;
        ChannelInfo channel = channels.get(key);
        if (channel == null) {
            channels.putIfAbsent(key, new ChannelInfo(key));
            channel = channels.get(key);
        }
        return channel;
    }

    public List<ChannelInfo> getChannels() {
        return new ArrayList<>(channels.values());
    }
}
