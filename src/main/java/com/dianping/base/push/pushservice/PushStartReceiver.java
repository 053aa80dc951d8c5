package com.dianping.base.push.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Wakes the push channel when the system broadcasts that the device booted or its network changed.
 */
public class PushStartReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushController.wakeUpPush(context);
    }
}
