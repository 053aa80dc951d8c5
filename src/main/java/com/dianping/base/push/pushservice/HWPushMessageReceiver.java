package com.dianping.base.push.pushservice;

import android.content.Context;

import com.huawei.android.pushagent.PushEventReceiver;

/** Huawei channel: reports the token that the Huawei push agent gives (type 6). */
public class HWPushMessageReceiver extends PushEventReceiver {
    @Override
    public void onToken(Context context, String token) {
        PushTokenReporter.getInstance(context).report(6, token);
    }
}
