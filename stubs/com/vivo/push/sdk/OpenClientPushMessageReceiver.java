package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.c;

/**
 * Stand-in for the vivo push message receiver base (vendor push SDK, not public; obfuscated
 * names as called). A vendor broadcast carries either a reg id (a(context, regId)) or a clicked
 * notification (a_(context, message)).
 */
public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    public static final String EXTRA_REG_ID = "reg_id";
    public static final String EXTRA_MSG_ID = "msg_id";
    public static final String EXTRA_CONTENT = "custom_content";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra(EXTRA_REG_ID)) {
            a(context, intent.getStringExtra(EXTRA_REG_ID));
        } else if (intent.hasExtra(EXTRA_CONTENT)) {
            a_(context, new c(intent.getLongExtra(EXTRA_MSG_ID, 0), intent.getStringExtra(EXTRA_CONTENT)));
        }
    }

    public abstract void a_(Context context, c msg);

    public abstract void a(Context context, String regId);
}
