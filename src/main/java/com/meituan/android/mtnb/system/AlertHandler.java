/*
 * Shows an alert dialog for a finished (status 10) bridge message and reports back to JavaScript
 * which button was pressed. The dialog host is the current activity when it implements
 * AlertDialogHost, otherwise the bridge's own AlertDialogHost. With neither, nothing is shown and
 * no reply is sent. Both buttons call sendAlertResult, which reuses the incoming message as the
 * reply after replacing its data.
 */
package com.meituan.android.mtnb.system;

import android.app.Activity;
import android.content.DialogInterface;

import com.meituan.android.interfaces.CommandResult;
import com.meituan.android.mtnb.BaseMessageHandler;
import com.meituan.android.mtnb.JsBridge;

/**
 * 通知弹窗Handler
 */
public class AlertHandler extends BaseMessageHandler {

    public AlertHandler(JsBridge host) {
        super(host);
    }

    @Override
    protected void doHandle(final CommandResult request) {
        // Only finished messages open a dialog; null or pending messages are ignored.
        if (request == null || request.getStatus() != 10) {
            return;
        }

        // The params are handed to the dialog host as they are, null included; this method does
        // not check them.
        AlertParams params = castTo(request.getData(), AlertParams.class);
        Activity activity = host.getActivity();
        if (activity != null && activity instanceof AlertDialogHost) {
            final AlertDialogHost dialogHost = (AlertDialogHost) activity;
            dialogHost.showAlertDialog(params, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The first listener reports enabled=true and the second enabled=false. Each
                    // reads the target from the dialog host at click time.
                    sendAlertResult(true, dialogHost.getTarget(), request);
                }
            }, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    sendAlertResult(false, dialogHost.getTarget(), request);
                }
            });
        } else {
           // This fallback runs both when there is no activity and when the activity does not
           // implement AlertDialogHost.
           final AlertDialogHost dialogHost = host.getAlertDialogHost();
           if (dialogHost != null) {
               dialogHost.showAlertDialog(params, new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                       sendAlertResult(true, dialogHost.getTarget(), request);
                   }
               }, new DialogInterface.OnClickListener() {

                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                       sendAlertResult(false, dialogHost.getTarget(), request);
                   }
               });
           }
        }
    }

    private void sendAlertResult(boolean ok, String idString, CommandResult request) {
        AlertResponse response = new AlertResponse();
        // Code 0 and "ok" are the same for both buttons; only data.enabled tells the answers
        // apart.
        response.code = 0;
        response.message = "ok";
        AlertData data = new AlertData();
        data.enabled = ok;
        data.target = idString;
        response.data = data;
        // The original alert parameters in the message are overwritten by the response before it
        // is serialized and sent.
        request.setData(response);
        host.sendToJs(serializeMessage(request));
    }

    class AlertResponse {
        int code;
        String message;
        AlertData data;
    }

    class AlertData {
        boolean enabled;
        String target;
    }
}
