/*
 * Delivers share results. A result for the current view is serialized and sent to JavaScript. A
 * result from another view is not sent; only its share URL, if one is present, is handed to the
 * host.
 */
package com.meituan.android.mtnb.share;

import android.text.TextUtils;

import com.meituan.android.interfaces.CommandResult;
import com.meituan.android.mtnb.JsBridge;
import com.meituan.android.mtnb.ViewBoundMessageHandler;

public class ShareHandler extends ViewBoundMessageHandler {
    /**
     * 构造方法
     *
     * @param host js桥 用于本地和js交互
     */
    public ShareHandler(JsBridge host) {
        super(host);
    }


    @Override
    protected void doHandle(CommandResult bridgeMessage) {
        // A null payload or an empty share URL makes this branch simply return.
        if (!isSameView(bridgeMessage)) {
            BaseShareHandler.ShareRequest request = getPayload(bridgeMessage, BaseShareHandler.ShareRequest.class);
            if (request != null && !TextUtils.isEmpty(request.getShareUrl())) {
                host.handleShareUrl(request.getShareUrl());
            }

            return;
        }

        host.sendToJs(serializeMessage(bridgeMessage));
    }
}
