package com.meituan.android.mtnb.system;

import com.meituan.android.interfaces.CommandResponse;
import com.meituan.android.mtnb.BaseMessageHandler;
import com.meituan.android.mtnb.JsBridge;

/**
 * 系统相关的handler
 * 包括环境 etc
 */
public class GenericSystemHandler extends BaseMessageHandler {
    /**
     * 构造方法
     */
    public GenericSystemHandler(JsBridge host) {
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
