/*
 * Receives broadcasts and keeps only pass-through push messages. A non-empty "message" extra is
 * handed to PushMessageProcessor.processXmdCmd; any other action is logged as an error and
 * dropped.
 */
package com.sankuai.erp.xpush.tunnel.xmd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sankuai.erp.xpush.handler.PushMessageProcessor;
import com.sankuai.erp.xpush.util.Logger;

public class XmdCmdReceiver extends BroadcastReceiver {

    private static final String logTag = XmdCmdReceiver.class.getSimpleName();

    public XmdCmdReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action check runs first, so a broadcast with a null or different action never
        // reaches the extra lookup.
        if (!"com.dianping.dpmtpush.RECEIVE_PASS_THROUGH_MESSAGE".equals(intent.getAction())) {
            Logger.e(logTag, "not pass through action, just return do nothing");
            return;
        }

        //透传消息
        String xmdCmdMsg = intent.getStringExtra("message");
        if (TextUtils.isEmpty(xmdCmdMsg)) {
            return;
        }
        PushMessageProcessor.processXmdCmd(xmdCmdMsg);
    }
}
