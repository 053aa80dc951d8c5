package com.dianping.nvnetwork;

/**
 * Stand-in for the networking library's remote switches (maker's library, not in the tree):
 * whether the push over its tunnel is off, and whether the tunnel may reconnect in the
 * background. Both are off (push on, background allowed) until set.
 */
public class NVConfig {
    private static final NVConfig INSTANCE = new NVConfig();
    private volatile boolean pushDisabled;
    private volatile boolean backgroundDisabled;

    public static NVConfig getInstance() {
        return INSTANCE;
    }

    public boolean isPushDisabled() {
        return pushDisabled;
    }

    public boolean isBackgroundDisabled() {
        return backgroundDisabled;
    }

    /** Applies the remote switches. */
    public void set(boolean pushDisabled, boolean backgroundDisabled) {
        this.pushDisabled = pushDisabled;
        this.backgroundDisabled = backgroundDisabled;
    }
}
