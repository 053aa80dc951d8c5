/*
 * Sends every response it receives to page script as serialized text through host.sendToJs,
 * applying no checks.
 */
package com.meituan.android.mtnb.basicBusiness.core;

import com.meituan.android.interfaces.CommandResult;
import com.meituan.android.mtnb.BaseMessageHandler;
import com.meituan.android.mtnb.JsBridge;

public class ForwardHandler extends BaseMessageHandler {
    public ForwardHandler(JsBridge host) {
        super(host);
    }

    @Override
    protected void doHandle(CommandResult response) {
        host.sendToJs(serializeMessage(response));
    }
}
