/*
 * Sends a response to page script only when it is non-null, no longer pending and accepted by
 * isSameView; otherwise nothing is sent.
 */
package com.meituan.android.mtnb.basicBusiness.core;

import com.meituan.android.interfaces.CommandResult;
import com.meituan.android.mtnb.JsBridge;
import com.meituan.android.mtnb.ViewBoundMessageHandler;

public class ValidatedRequestHandler extends ViewBoundMessageHandler {
    public ValidatedRequestHandler(JsBridge host) {
        super(host);
    }

    @Override
    protected void doHandle(CommandResult response) {
        // 12: the result is still pending
        if (response != null && response.getStatus() != 12 && isSameView(response)) {
            host.sendToJs(serializeMessage(response));
        }
    }
}
