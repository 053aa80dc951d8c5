/*
 * Saves the device's push token when the push service broadcasts the token action, and ignores
 * every other action. The token is read from PushController rather than from the intent, then
 * written to the default SharedPreferences under "PUSH_TOKEN".
 */
package com.sankuai.erp.platform.component.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dianping.base.push.pushservice.PushController;

public class PushTokenReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.dianping.dpmtpush.RECEIVE_TOKEN".equals(action)) {
            String prefKey = "PUSH_TOKEN";
            String token = PushController.getPushToken(context);
            SharedPreferences settings =
                    PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
            SharedPreferences.Editor editor = settings.edit();
            editor.putString(prefKey, token);
            // apply writes to disk asynchronously, but the new value is visible right away to
            // readers of these preferences in the same process.
            editor.apply();
        }
    }
}
