package com.sankuai.erp.xpush.handler;

import android.support.annotation.ac;

import com.sankuai.erp.xpush.tunnel.IPushTunnel;

/**
 * Called on a fresh instance per message, so implementations need a no-arg constructor.
 */
public interface MessageHandler {
    @ac
    void handleMessage(String msg, String rawMsg, IPushTunnel.TunnelType tunnelType);
}
