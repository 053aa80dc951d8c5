package com.sankuai.erp.xpush.tunnel;

/**
 * A push channel: set up by init and register, driven by the lifecycle, told apart by its type.
 */
public interface IPushTunnel extends TunnelLifecycle {

    /** Each channel with the receiving-platform number the token server knows it by. */
    enum TunnelType {
        XmdTunnel(1),
        SharkTunnel(2);

        private final int pushPlatform;

        TunnelType(int pushPlatform) {
            this.pushPlatform = pushPlatform;
        }

        public int getPushPlatform() {
            return pushPlatform;
        }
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
