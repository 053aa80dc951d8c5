/*
 * Shows a confirm dialog for a status-10 bridge message and sends the user's choice back to
 * JavaScript on the same message. The current activity serves as the ConfirmDialogHost when it
 * implements that interface, otherwise the bridge's ConfirmDialogHost is used. If both are absent
 * the message is dropped without a reply. The positive listener reports confirmed=true and the
 * negative one false, both through sendConfirmation.
 */
package com.meituan.android.mtnb.system;

import android.app.Activity;
import android.content.DialogInterface;

import com.meituan.android.interfaces.CommandResult;
import com.meituan.android.mtnb.BaseMessageHandler;
import com.meituan.android.mtnb.JsBridge;

/**
 * 确认弹窗handler
 */
public class ConfirmDialogHandler extends BaseMessageHandler {

    public ConfirmDialogHandler(JsBridge host) {
        super(host);
    }

    @Override
    protected void doHandle(final CommandResult request) {
        // Only finished messages open a dialog; null or pending messages are ignored.
        if (request == null || request.getStatus() != 10) {
            return;
        }

        // The params are final so the listeners could capture them, and they are passed on even
        // when null.
        final ConfirmParams params = castTo(request.getData(), ConfirmParams.class);
        ConfirmDialogHost dialogHost;
        Activity activity = host.getActivity();
        if (activity != null && activity instanceof ConfirmDialogHost) {
            dialogHost = (ConfirmDialogHost) activity;
            dialogHost.showConfirmDialog(params, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    sendConfirmation(true, request);
                }
            }, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    sendConfirmation(false, request);
                }
            });
        } else {
          // This fallback covers both a missing activity and an activity that does not implement
          // ConfirmDialogHost.
          dialogHost = host.getConfirmDialogHost();
          if(dialogHost != null) {
              dialogHost.showConfirmDialog(params, new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                      sendConfirmation(true, request);
                  }
              }, new DialogInterface.OnClickListener() {

                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                      sendConfirmation(false, request);
                  }
              });
          }
        }
    }

    private void sendConfirmation(boolean ok, CommandResult request) {
        ConfirmResponse response = new ConfirmResponse();
        response.code = 0;
        // The code stays 0 for both buttons. "ok" or "cancel" in message, and the confirmed flag,
        // tell the answers apart.
        response.message = ok ? "ok" : "cancel";
        ConfirmResult result = new ConfirmResult();
        result.confirmed = ok;
        response.result = result;
        // The original confirm parameters in the message are replaced by the response, so the
        // reply travels on the same message object.
        request.setData(response);
        host.sendToJs(serializeMessage(request));
    }

    class ConfirmResponse {
        int code;
        String message;
        ConfirmResult result;
    }

    class ConfirmResult {
        boolean confirmed;
    }
}
