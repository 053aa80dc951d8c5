/*
 * Receives callbacks from the vivo push SDK by extending its OpenClientPushMessageReceiver. A
 * notification click turns the message's custom content into a VIEW intent limited to this app's
 * package. A delivered regId goes to reportRegId, which compares it with the id getLocalRegId
 * reads from PushPreferences under "vivoPushId" and hands only a differing, non-empty id to
 * PushTokenReporter.
 */
package com.dianping.base.push.pushservice.vivo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.dianping.base.push.pushservice.PushPreferences;
import com.dianping.base.push.pushservice.PushTokenReporter;
import com.vivo.push.model.c;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * VIVO消息接收器
 */
public class VIVOReceiverImpl extends OpenClientPushMessageReceiver {

    public static final String TAG = VIVOReceiverImpl.class.getSimpleName();

    /**
     * Prefixes the content with the current time in HH-mm-ss form before writing it to logcat; at
     * 14:05:09, "hi" is logged as "14-05-09: hi".
     */
    private void logContent(String content) {
        Log.d(TAG, "updateContent");
        String text = "";
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("HH-mm-ss", Locale.CHINA);
        text += sdf.format(d);
        text += ": ";
        text += content;
        Log.i(TAG, "updateContent : " + text);
    }

    /**
     * 通知点击回调，以消息的自定义内容作为 URI 打开页面
     * @param context 上下文
     * @param msg 消息内容
     */
    @Override
    public void a_(Context context, c msg) {
        String customContentString = msg.o();
        String notifyString = "\u901a\u77e5\u70b9\u51fb msgId " + msg.f() + " ;customContent=" + customContentString;
        Log.d(TAG, notifyString);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A receiver's context is not an Activity, and Android requires FLAG_ACTIVITY_NEW_TASK to
        // start an activity from such a context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Limiting the intent to this app's package keeps the URI from resolving to another app's
        // activity.
        intent.setPackage(context.getPackageName());
        intent.setData(Uri.parse(customContentString));
        context.startActivity(intent);
    }

    /**
     * 接收RegId
     * @param context 上下文
     * @param regId  regId字符串
     */
    @Override
    public void a(Context context, String regId) {
        reportRegId(context, regId);
    }

    /**
     * 上报 regId，与本地保存的 regId 相同时不上报
     *
     * @param context
     * @param regId
     */
    public static void reportRegId(Context context, String regId) {
        Log.i(TAG, "REGISTER SUCCESS");
        // A null or empty regId is only logged; nothing is compared or reported.
        if (TextUtils.isEmpty(regId)) {
            Log.i(TAG, "regId is null, return");
        } else {
            Log.i(TAG, "regId is " + regId);
            String oldRegId = getLocalRegId(context);
            if (oldRegId.equals(regId)) {
                Log.i(TAG, "regId == local regId");
            } else {
                try {
                    // Reporting exceptions are caught and logged so a failed report does not
                    // escape into the SDK callback.
                    PushTokenReporter.getInstance(context).report(9, regId);
                } catch (Exception e) {
                    Log.e(TAG, "report regId failed", e);
                }
            }
        }


    }

    public static String getLocalRegId(Context context) {
        String localId = null;
        try {
            localId = PushPreferences.getInstance(context).getString("vivoPushId", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return localId;
    }

}
