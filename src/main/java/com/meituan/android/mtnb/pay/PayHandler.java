/*
 * Sends payment results to JavaScript. It drops pending status-12 messages and messages that
 * belong to another view, so only the final result reaches the page that asked.
 */
package com.meituan.android.mtnb.pay;

import com.meituan.android.interfaces.CommandResult;
import com.meituan.android.mtnb.JsBridge;
import com.meituan.android.mtnb.ViewBoundMessageHandler;

public class PayHandler extends ViewBoundMessageHandler {
    /**
     * 构造方法
     * @param host js桥 用于本地和js交互
     */
    public PayHandler(JsBridge host) {
        super(host);
    }

    @Override
    protected void doHandle(CommandResult bridgeMessage) {
        if (bridgeMessage.getStatus() == 12 || !isSameView(bridgeMessage)) {
            return;
        }
        host.sendToJs(serializeMessage(bridgeMessage));
    }
}
