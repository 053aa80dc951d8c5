/*
 * Sends a response to page script only when it is non-null and has status 10; responses with any
 * other status, such as 11 or 12, are dropped.
 */
package com.meituan.android.mtnb.basicBusiness.core;

import com.meituan.android.interfaces.CommandResult;
import com.meituan.android.mtnb.BaseMessageHandler;
import com.meituan.android.mtnb.JsBridge;

public class SuccessRequestHandler extends BaseMessageHandler {
    public SuccessRequestHandler(JsBridge host) {
        super(host);
    }

    @Override
    protected void doHandle(CommandResult response) {
        if (response != null && response.getStatus() == 10) {
            host.sendToJs(serializeMessage(response));
        }
    }
}
