package com.huawei.android.pushagent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Huawei push event receiver (vendor push SDK, not public): hands the token in
 * a vendor broadcast to onToken.
 */
public class PushEventReceiver extends BroadcastReceiver {
    public static final String EXTRA_TOKEN = "device_token";

    @Override
    public void onReceive(Context context, Intent intent) {
        String token = intent.getStringExtra(EXTRA_TOKEN);
        if (token != null) {
            onToken(context, token);
        }
    }

    /** A token arrived; the app's receiver reports it. */
    public void onToken(Context context, String token) {
        android.util.Log.d("HwPush", "token for " + context.getPackageName());
    }
}
