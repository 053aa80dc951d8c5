/*
 * Handles the broadcast sent when a push notification is tapped. It takes the activity intent from
 * the "realIntent" extra, reports the click using fields from the "jsonMsg" extra, and then starts
 * that activity. A broadcast without "realIntent" is ignored and nothing is reported.
 */
package com.dianping.base.push.pushservice;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import org.json.JSONObject;

public class NotificationClickReceiver extends BroadcastReceiver {
    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onReceive(Context context, Intent intent) {

        Intent realIntent = intent.getParcelableExtra("realIntent");
        if (realIntent != null) {
            reportClick(context, 201, intent.getStringExtra("jsonMsg"));
            // The receiver's context is not an activity, so startActivity needs the new-task flag
            // here.
            realIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(realIntent);
        }
    }

    private void reportClick(Context context, int msgType, String remoteMsg) {
        JSONObject commentJson = new JSONObject();
        // If the message cannot be parsed, the error is only logged and the report is still sent,
        // holding any fields put before the failure. "type" falls back to 1 when "pushchannel" is
        // missing.
        try {
            JSONObject remoteJson = new JSONObject(remoteMsg);
            commentJson.put("groupid", remoteJson.optString("groupid", ""));
            commentJson.put("pushmsgid", remoteJson.optString("pushmsgid", ""));
            commentJson.put("type", remoteJson.optInt("pushchannel", 1));
        } catch (Exception e) {
            LogUtil.logError(NotificationClickReceiver.class.getSimpleName(), e.toString());
        }
        String threshMessage = PushMessageBuilder.buildMessage(context, msgType, commentJson);
        PushSender.getInstance(context).send(threshMessage);
    }
}
