/*
 * Sends every bridge result it receives to JavaScript unchanged. The message is serialized through
 * the base class, with no status or view filtering.
 */
package com.meituan.android.mtnb.network;

import com.meituan.android.interfaces.CommandResult;
import com.meituan.android.mtnb.BaseMessageHandler;
import com.meituan.android.mtnb.JsBridge;

/**
 * 网络Handler，获得网路类型
 */
public class NetworkInfoHandler extends BaseMessageHandler {
    /**
     * 构造方法
     */
    public NetworkInfoHandler(JsBridge host) {
        super(host);
    }

    @Override
    protected void doHandle(CommandResult message) {
        host.sendToJs(serializeMessage(message));
    }
}
