package com.meituan.android.mtnb.system;

import android.app.Activity;
import android.content.DialogInterface;

import com.meituan.android.interfaces.CommandResponse;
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
    protected void doHandle(final CommandResponse request) {
        if (request == null || request.getType() != 10) {
            return;
        }

        final ConfirmParams params = castTo(request.getParams(), ConfirmParams.class);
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

    private void sendConfirmation(boolean ok, CommandResponse request) {
        ConfirmResponse response = new ConfirmResponse();
        response.code = 0;
        response.message = ok ? "ok" : "cancel";
        ConfirmResult result = new ConfirmResult();
        result.confirmed = ok;
        response.result = result;
        request.setResult(response);
        host.sendMessage(serializeMessage(request));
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
