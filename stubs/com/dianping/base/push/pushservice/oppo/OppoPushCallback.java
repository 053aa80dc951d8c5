package com.dianping.base.push.pushservice.oppo;

import android.content.Context;

import com.coloros.mcssdk.callback.PushCallback;
import com.dianping.base.push.pushservice.PushTokenReporter;
import com.dianping.base.push.pushservice.log.PushLogger;

/**
 * Stand-in for the push SDK's OPPO register callback (maker's push SDK, not in the tree): a
 * register id that OPPO gives is reported as the device's OPPO token.
 */
public class OppoPushCallback implements PushCallback {
    public static final int TOKEN_TYPE_OPPO = 8;
    private final Context context;

    public OppoPushCallback(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void onRegister(int code, String registerId) {
        PushLogger.log("OppoPush", "register code " + code);
        if (code == 0 && registerId != null) {
            PushTokenReporter.getInstance(context).report(TOKEN_TYPE_OPPO, registerId);
        }
    }
}
