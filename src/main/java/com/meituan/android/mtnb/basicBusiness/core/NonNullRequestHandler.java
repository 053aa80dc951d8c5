/*
 * Sends a response to page script through host.sendToJs only when it is not null; a null response
 * is dropped without notice.
 */
package com.meituan.android.mtnb.basicBusiness.core;

import com.meituan.android.interfaces.CommandResult;
import com.meituan.android.mtnb.BaseMessageHandler;
import com.meituan.android.mtnb.JsBridge;

public class NonNullRequestHandler extends BaseMessageHandler {
    public NonNullRequestHandler(JsBridge host) {
        super(host);
    }

    @Override
    protected void doHandle(CommandResult response) {
        if (response != null) {
            host.sendToJs(serializeMessage(response));
        }
    }
}
