/*
 * Sends storage command results to JavaScript, but only when the message is non-null and has
 * status 10. Pending, failed and all other statuses are dropped without any reply.
 */
package com.meituan.android.mtnb.storage;

import com.meituan.android.interfaces.CommandResult;
import com.meituan.android.mtnb.BaseMessageHandler;
import com.meituan.android.mtnb.JsBridge;

public class StorageHandler extends BaseMessageHandler {
    /**
     * 构造方法
     */
    public StorageHandler(JsBridge host) {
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
