package com.meituan.android.mtnb.storage;

import com.meituan.android.interfaces.CommandResponse;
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
    protected void doHandle(CommandResponse message) {
        if (message == null || message.getType() != 10) {
            return;
        }
        host.sendMessage(serializeMessage(message));
    }
}
