/*
 * Sends action results to JavaScript unless the message is null or still pending (status 12).
 * Every other status, including failure status 11, is serialized and sent.
 */
package com.meituan.android.mtnb.system;

import com.meituan.android.interfaces.CommandResult;
import com.meituan.android.mtnb.BaseMessageHandler;
import com.meituan.android.mtnb.JsBridge;

/**
 * 系统相关的handler
 * 包括环境 etc
 */
public class ActionResultHandler extends BaseMessageHandler {
    /**
     * 构造方法
     */
    public ActionResultHandler(JsBridge host) {
        super(host);
    }


    @Override
    protected void doHandle(CommandResult message) {
        // 12: the answer is still pending
        if (message == null || message.getStatus() == 12) {
            return;
        }
        host.sendToJs(serializeMessage(message));
    }
}
