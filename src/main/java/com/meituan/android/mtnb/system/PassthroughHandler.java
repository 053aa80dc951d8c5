/*
 * Serializes each non-null status-10 message and sends it straight to JavaScript. Messages with
 * any other status are ignored without a reply.
 */
package com.meituan.android.mtnb.system;

import com.meituan.android.interfaces.CommandResult;
import com.meituan.android.mtnb.BaseMessageHandler;
import com.meituan.android.mtnb.JsBridge;

public class PassthroughHandler extends BaseMessageHandler {
    public PassthroughHandler(JsBridge host) {
        super(host);
    }

    @Override
    protected void doHandle(CommandResult message) {
        if (message == null || message.getStatus() != 10) {
            return;
        }
        host.sendToJs(serializeMessage(message));
    }
}
