package com.meituan.android.mtnb.basicBusiness.webview;

import com.meituan.android.interfaces.CommandResult;
import com.meituan.android.mtnb.JsBridge;
import com.meituan.android.mtnb.ViewBoundMessageHandler;

/**
 * Hands the answer of webview.setTitle back to the page that called it, once it is final.
 */
public class SetTitleHandler extends ViewBoundMessageHandler {

    public SetTitleHandler(JsBridge host) {
        super(host);
    }

    @Override
    protected void doHandle(CommandResult message) {
        // 12: the answer is still pending
        if (message == null || message.getStatus() == 12 || !isSameView(message)) {
            return;
        }
        host.sendToJs(serializeMessage(message));
    }
}
