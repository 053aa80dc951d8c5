/*
 * Implements TokenBinder by handing each tunnel type in the list, in list order, to
 * PushTokenManager, which binds or unbinds the token for that tunnel.
 */
package com.sankuai.erp.xpush.token;

import com.sankuai.erp.xpush.tunnel.IPushTunnel;

import java.util.List;

/**
 * 默认的token绑定和解绑实现.
 */
public class DefaultTokenBinder implements TokenBinder {
    @Override
    public void bindTunnels(List<IPushTunnel.TunnelType> tunnels) {
        // An empty list makes no calls, and each type is handled on its own.
        for (IPushTunnel.TunnelType tunnel : tunnels) {
            PushTokenManager.bindTunnel(tunnel);
        }
    }

    @Override
    public void unbindTunnels(List<IPushTunnel.TunnelType> tunnels) {
        for (IPushTunnel.TunnelType tunnel : tunnels) {
            PushTokenManager.unbindTunnel(tunnel);
        }
    }
}
