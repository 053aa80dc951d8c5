package com.meituan.android.common.performance.cache;

import java.util.Collection;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The pending items of one monitor, with what the reporter needs to file them: the upload url
 * (the key), the monitor's name, its type (the tag), how many items it has taken, and its kind
 * (crash, ANR, or fps, whose items go under "logs" instead of "tsd").
 */
public class CacheEntry<T> {
    protected final BlockingQueue<T> items = new LinkedBlockingQueue<>();
    protected volatile String url;
    protected volatile String name;
    protected volatile String type;
    protected volatile boolean crashMode;
    protected volatile boolean fpsMode;
    protected volatile int count;

    public String getKey() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public boolean isCrash() {
        return crashMode;
    }

    public boolean isAnr() {
        return "anr".equals(type);
    }

    public boolean isEnabled() {
        return fpsMode;
    }

    public int size() {
        return items.size();
    }

    /**
     * Moves every item held at this moment into sink.
     */
    public int drainTo(Collection<? super T> sink) {
        return items.drainTo(sink);
    }
}
