package com.meituan.android.mtnb.basicBusiness.core;

import com.meituan.android.interfaces.CommandResponse;
import com.meituan.android.mtnb.JsBridge;
import com.meituan.android.mtnb.ViewBoundMessageHandler;

/**
 * Forwards a response only when it is non-null, no longer pending and accepted by isSameView.
 */
public class ValidatedRequestHandler extends ViewBoundMessageHandler {
    public ValidatedRequestHandler(JsBridge host) {
        super(host);
    }

    @Override
    protected void doHandle(CommandResponse response) {
        // 12: the result is still pending
        if (response != null && response.getCode() != 12 && isSameView(response)) {
            host.dispatch(serializeMessage(response));
        }
    }
}
