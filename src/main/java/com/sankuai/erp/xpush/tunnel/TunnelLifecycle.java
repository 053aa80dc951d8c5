package com.sankuai.erp.xpush.tunnel;

/**
 * Start, pause and stop of push delivery, for one tunnel or for all of them.
 */
public interface TunnelLifecycle {
    void start();

    void pause();

    void stop();
}
