package com.meituan.android.mtnb.network;

import com.meituan.android.mtnb.BaseCommandHandler;

/**
 * The device's network: network.getNetworkType.
 */
public class NetworkCommands extends BaseCommandHandler {

    public NetworkCommands() throws Exception {
    }

    @Override
    protected void registerCommands() throws Exception {
        registerCommand("getNetworkType", NetworkTypeCommand.class);
    }

    @Override
    protected String getModuleName() {
        return "network";
    }

    @Override
    protected String getNamespace() {
        return "basic";
    }

    @Override
    protected String getVersion() {
        return "1.0";
    }
}
