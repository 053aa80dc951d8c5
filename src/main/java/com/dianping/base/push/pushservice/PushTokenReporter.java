package com.dianping.base.push.pushservice;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports a vendor channel's token (type 9 vivo, 8 OPPO, 7 Meizu, 6 Huawei) to the push server and
 * keeps it, so that an unchanged token is not reported again (VIVOReceiverImpl reads "vivoPushId").
 */
public class PushTokenReporter {
    public static final int EVENT_VENDOR_TOKEN = 301;
    private static PushTokenReporter instance;
    private final Context context;

    private PushTokenReporter(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushTokenReporter getInstance(Context context) {
        if (instance == null) {
            instance = new PushTokenReporter(context);
        }
        return instance;
    }

    public void report(int type, String token) {
        PushPreferences.getInstance(context).putString(key(type), token);
        JSONObject extra = new JSONObject();
        try {
            extra.put("type", type);
            extra.put("token", token);
        } catch (JSONException e) {
            LogUtil.logError("PushTokenReporter", e.toString());
        }
        PushSender.getInstance(context).send(PushMessageBuilder.buildMessage(context, EVENT_VENDOR_TOKEN, extra));
    }

    static String key(int type) {
        switch (type) {
            case 9: return "vivoPushId";
            case 8: return "oppoPushId";
            case 7: return "meizuPushId";
            case 6: return "huaweiPushId";
            default: return "vendorPushId" + type;
        }
    }
}
