package com.dianping.base.push.pushservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Meizu channel: passes a message's content on as the SDK's pass-through broadcast. */
public class MZPushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String content = intent == null ? null : intent.getStringExtra("content");
        if (content != null) {
            sendBroadcast(new Intent(PushController.ACTION_PASS_THROUGH_MESSAGE)
                    .setPackage(getPackageName()).putExtra("message", content));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
