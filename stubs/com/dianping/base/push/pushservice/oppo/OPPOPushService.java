package com.dianping.base.push.pushservice.oppo;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dianping.base.push.pushservice.PushController;

/**
 * Stand-in for the push SDK's OPPO message service (maker's push SDK, not in the tree): the
 * content of a message that OPPO hands over is passed on as the SDK's pass-through broadcast.
 */
public class OPPOPushService extends Service {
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
