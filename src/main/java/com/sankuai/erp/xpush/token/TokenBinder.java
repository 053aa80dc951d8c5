package com.sankuai.erp.xpush.token;

import com.sankuai.erp.xpush.tunnel.IPushTunnel;

import java.util.List;

/**
 * 绑定和解绑服务端设备接口.
 */
public interface TokenBinder {
    /**
     * 绑定主账号和设备
     *
     * @param tunnel 绑定的设备
     */
    void bindTunnels(List<IPushTunnel.TunnelType> tunnel);

    /**
     * 解绑主账号和设备
     *
     * @param tunnel 解绑的设备
     */
    void unbindTunnels(List<IPushTunnel.TunnelType> tunnel);
}
