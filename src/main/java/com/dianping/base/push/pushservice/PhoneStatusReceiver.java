package com.dianping.base.push.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Enabled by PushController.initPush: when the phone's state changes (network, power, user
 * present) it wakes the push channel again.
 */
public class PhoneStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        InstallMarker.log("PhoneStatusReceiver", "wake push on " + intent.getAction());
        PushController.wakeUpPush(context);
    }
}
