/*
 * Callback a business handler implements to receive converted message text, the raw payload and
 * the delivering tunnel.
 */
package com.sankuai.erp.xpush.handler;

import android.support.annotation.MainThread;

import com.sankuai.erp.xpush.tunnel.IPushTunnel;

public interface MessageHandler {
    @MainThread
    void handleMessage(String msg, String rawMsg, IPushTunnel.TunnelType tunnelType);
}
