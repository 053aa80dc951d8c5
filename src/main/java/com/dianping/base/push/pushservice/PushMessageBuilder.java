package com.dianping.base.push.pushservice;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a push report (event code 105 arrived, 201 clicked, or a device report) for PushSender:
 * the event, this device's push token, product, SDK version, package, time and the event's extra.
 */
public class PushMessageBuilder {
    public static String buildMessage(Context context, int eventCode, JSONObject extra) {
        JSONObject msg = new JSONObject();
        try {
            msg.put("eventcode", eventCode);
            msg.put("pushtoken", PushController.getPushToken(context));
            msg.put("productid", PushController.pushProductId);
            msg.put("sdkversion", PushController.PUSH_SDK_VERSION);
            msg.put("package", context.getPackageName());
            msg.put("time", System.currentTimeMillis());
            msg.put("extra", extra);
        } catch (JSONException e) {
            LogUtil.logError("PushMessageBuilder", e.toString());
        }
        return msg.toString();
    }
}
