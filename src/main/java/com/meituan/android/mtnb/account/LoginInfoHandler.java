/*
 * Forwards every response to page script by serializing it and calling host.sendToJs, with no
 * status or view check of its own.
 */
package com.meituan.android.mtnb.account;

import com.meituan.android.interfaces.CommandResult;
import com.meituan.android.mtnb.JsBridge;
import com.meituan.android.mtnb.ViewBoundMessageHandler;

public class LoginInfoHandler extends ViewBoundMessageHandler {
    public LoginInfoHandler(JsBridge host) {
        super(host);
    }

    @Override
    protected void doHandle(CommandResult response) {
        host.sendToJs(serializeMessage(response));
    }
}
