package com.xiaomi.push.service.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the Xiaomi push network receiver (vendor push SDK, not public). Only its component class is used: the push SDK
 * enables or disables it by class. A broadcast it gets is logged; there is no vendor channel here.
 */
public class NetworkStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("NetworkStatusReceiver", "vendor push broadcast " + intent.getAction());
    }
}
