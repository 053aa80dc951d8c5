package com.dianping.base.push.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Meizu channel: reports the push id of a Meizu registration broadcast (type 7) and hands a
 * message's content to MZPushService.
 */
public class MZPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String pushId = intent.getStringExtra("pushid");
        if (pushId != null) {
            PushTokenReporter.getInstance(context).report(7, pushId);
        } else if (intent.hasExtra("content")) {
            context.startService(new Intent(context, MZPushService.class).putExtra("content", intent.getStringExtra("content")));
        }
    }
}
