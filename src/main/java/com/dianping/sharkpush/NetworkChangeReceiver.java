package com.dianping.sharkpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

/**
 * On a connectivity change, restarts the push client's connection check (the back-off chain of
 * PushClient.MSG_CHECK_CONNECT, from 1 s).
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    private final Handler handler;

    public NetworkChangeReceiver(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        handler.removeMessages(PushClient.MSG_CHECK_CONNECT);
        handler.sendMessage(handler.obtainMessage(PushClient.MSG_CHECK_CONNECT, 0, 1));
    }
}
