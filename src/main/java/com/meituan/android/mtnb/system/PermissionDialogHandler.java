/*
 * Shows a permission dialog for a status-10 bridge message and acknowledges it to JavaScript when
 * the user presses OK. The dialog host is the activity if it implements DialogHost and the params
 * cast gave a value, otherwise the bridge's DialogHost. OkListener then replaces the message data
 * with a code-0 "ok" BridgeResponse and sends the message back.
 */
package com.meituan.android.mtnb.system;

import android.app.Activity;
import android.content.DialogInterface;

import com.meituan.android.interfaces.CommandResult;
import com.meituan.android.mtnb.BaseMessageHandler;
import com.meituan.android.mtnb.BridgeResponse;
import com.meituan.android.mtnb.JsBridge;

/**
 * 授权弹窗handler
 */
public class PermissionDialogHandler extends BaseMessageHandler {

    public PermissionDialogHandler(JsBridge bridge) {
        super(bridge);
    }

    @Override
    protected void doHandle(CommandResult message) {
        if (message == null || message.getStatus() != 10) {
            return;
        }

        DialogParams candy = castTo(message.getData(), DialogParams.class);
        DialogHost dialogHost;
        Activity activity = host.getActivity();
        // When the params are null the activity is skipped even if it implements DialogHost, and
        // the bridge's host receives null params.
        if (candy != null && activity != null && activity instanceof DialogHost) {
            dialogHost = (DialogHost) activity;
        } else {
            dialogHost = host.getDialogHost();
        }
        if (dialogHost != null) {
            dialogHost.showDialog(candy, new OkListener(message));
        }
    }

    /**
     * Only a positive action is wired up here, so the dialog host has no listener that sends a
     * reply for any other choice.
     */
    class OkListener implements DialogInterface.OnClickListener {
        final CommandResult request;

        OkListener(CommandResult message) {
            this.request = message;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            BridgeResponse response = new BridgeResponse();
            response.code = 0;
            response.message = "ok";
            request.setData(response);
            host.sendToJs(serializeMessage(request));
        }
    }
}
