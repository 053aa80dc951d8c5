package com.sankuai.erp.xpush.tunnel;

/**
 * A push channel: set up by init and register, driven by the lifecycle, told apart by its type.
 */
public interface IPushTunnel extends TunnelLifecycle {

    enum TunnelType {
        XmdTunnel,
        SharkTunnel
    }

    void init();

    void register();

    void unregister();

    TunnelType getTunnelType();

    String getToken();

    String getUserId();

    int getType();

    String getName();
}
