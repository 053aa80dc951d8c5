package com.meituan.android.mtnb.system;

import com.meituan.android.interfaces.CommandResponse;
import com.meituan.android.mtnb.BaseMessageHandler;
import com.meituan.android.mtnb.JsBridge;

public class PassthroughHandler extends BaseMessageHandler {
    public PassthroughHandler(JsBridge host) {
        super(host);
    }

    @Override
    protected void doHandle(CommandResponse message) {
        if (message == null || message.getType() != 10) {
            return;
        }
        host.sendMessage(serializeMessage(message));
    }
}
