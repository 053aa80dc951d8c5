/*
 * Turns raw push payloads from two tunnels into dispatch calls or notifications. For Xmd, the JSON
 * is parsed into PushParams, its notification fields seed a NotificationData, and only its extra
 * field becomes the message. For Shark, the UTF-8 bytes are decoded and the whole payload becomes
 * the message. Both paths run the message through the configured converters, parse it as
 * PushMessage2, and then choose between HandlerDispatcher.dispatchMessage and NotificationHelper
 * based on businessType and msgPushType. Exceptions and missing data go to the error handler.
 */
package com.sankuai.erp.xpush.handler;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.sankuai.erp.xpush.XPushManager;
import com.sankuai.erp.xpush.bean.PushMessage2;
import com.sankuai.erp.xpush.bean.PushParams;
import com.sankuai.erp.xpush.convert.MessageConverter;
import com.sankuai.erp.xpush.notification.NotificationData;
import com.sankuai.erp.xpush.notification.NotificationHelper;
import com.sankuai.erp.xpush.tunnel.IPushTunnel;
import com.sankuai.erp.xpush.util.Logger;

import java.nio.charset.Charset;
import java.util.List;

public final class PushMessageProcessor {

    /**
     * Shared by every parse here; Gson instances are thread-safe.
     */
    public static final Gson gson = new Gson();

    /**
     * Values of msgPushType: 1 always goes to handlers, and 2 is shown as a notification when the
     * global config enables it and goes to handlers otherwise.
     */
    public static final int TYPE_TUNNEL = 1;
    public static final int TYPE_NOTIFICATION = 2;

    private static final String TAG = PushMessageProcessor.class.getSimpleName();

    public PushMessageProcessor() {
    }


    public static void processXmdCmd(String msg) {
        Logger.i(TAG, "begin to process xmd cmd: " + msg + " msg: " + msg);
        processXmdMsgInternal(msg);
    }

    /**
     * 处理shark下发的消息
     *
     * @param cmd     命令
     * @param content 下发内容
     */
    public static void processSharkCmd(String cmd, byte[] content) {
        String shark2 = new String(content, Charset.forName("UTF-8"));
        Logger.i(TAG, "begin to process shark cmd: " + cmd + " msg: " + shark2);
        processSharkMsgInternal(shark2);
    }

    private static void processXmdMsgInternal(String msg) {
        try {
            // An empty msg makes Gson return null, so the next field access throws and the catch
            // sends the text to the error handler.
            final PushParams pushParams = gson.fromJson(msg, PushParams.class);
            NotificationData notificationData = new NotificationData();
            if (!TextUtils.isEmpty(pushParams.title)) {
                notificationData.title = pushParams.title;
            }
            if (!TextUtils.isEmpty(pushParams.content)) {
                notificationData.content = pushParams.content;
            }
            // -1 leaves notifyId unset; any other number is kept as its decimal string.
            if (pushParams.notifyId != -1) {
                notificationData.notifyId = String.valueOf(pushParams.notifyId);
            }
            if (!TextUtils.isEmpty(pushParams.summary)) {
                notificationData.summary = pushParams.summary;
            }
            if (pushParams.extra != null) {
                // The extra field alone is converted and parsed as the message, while the whole
                // original JSON is passed as the raw text.
                String dataStr = convertMessage(pushParams.extra.toString());
                dispatchParsedMessage(dataStr, msg, notificationData, IPushTunnel.TunnelType.XmdTunnel);
            } else {
                Logger.i(TAG, "no extra msg, do nothing");
                HandlerDispatcher.getInstance().handleWithErrorHandler(msg, msg, IPushTunnel.TunnelType.XmdTunnel);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(TAG, "processXmdMsgInternal error: " + e.getMessage());
            HandlerDispatcher.getInstance().handleWithErrorHandler(msg, msg, IPushTunnel.TunnelType.XmdTunnel);
        }
    }

    private static void processSharkMsgInternal(String msg) {
        try {
            // msg is reassigned, so handlers get the converted text as both message and raw; if
            // convertMessage throws, the error handler still gets the original text.
            msg = convertMessage(msg);
            dispatchParsedMessage(msg, msg, null, IPushTunnel.TunnelType.SharkTunnel);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(TAG, "processSharkMsgInternal error: " + e.getMessage());
            HandlerDispatcher.getInstance().handleWithErrorHandler(msg, msg, IPushTunnel.TunnelType.SharkTunnel);
        }
    }

    private static void dispatchParsedMessage(String msg, String rawMsg,
                                              NotificationData notificationData,
                                              IPushTunnel.TunnelType tunnelType) {
        // A null parse result throws here and reaches the caller's catch, which calls the error
        // handler.
        PushMessage2 pm = gson.fromJson(msg, PushMessage2.class);
        if (pm.data == null || TextUtils.isEmpty(pm.data.toString())) {
            Logger.e(TAG, "msg format error: no data");
            HandlerDispatcher.getInstance().handleWithErrorHandler(rawMsg, rawMsg, tunnelType);
            return;
        }
        // 如果没有新消息通道字段，说明属于旧消息
        if (TextUtils.isEmpty(pm.businessType)) {
            Logger.i(TAG, "no businesstype, detect old shark format");
            HandlerDispatcher.getInstance().dispatchMessage(pm, rawMsg, tunnelType);
            return;
        }
        // 新消息逻辑
        // 判断推送类型
        int pushType = pm.msgPushType;
        // -1 is handled the same as TYPE_TUNNEL.
        if (pushType == -1) {
            HandlerDispatcher.getInstance().dispatchMessage(pm, rawMsg, tunnelType);
            return;
        }
        if (pushType == TYPE_TUNNEL) {
            HandlerDispatcher.getInstance().dispatchMessage(pm, rawMsg, tunnelType);
        } else if (pushType == TYPE_NOTIFICATION) {
            boolean isNotificationByXShark = XPushManager.getInstance().getGlobalConfig().isNotificationEnabled();
            if (isNotificationByXShark) {
                // Shark calls pass no NotificationData, so one is created here. For Xmd, values
                // from PushParams stay unless the matching pm field is non-empty, so a PushParams
                // title "A" with an empty pm.title still shows "A".
                if (notificationData == null) {
                    notificationData = new NotificationData();
                }
                if (!TextUtils.isEmpty(pm.title)) {
                    notificationData.title = pm.title;
                }
                if (!TextUtils.isEmpty(pm.content)) {
                    notificationData.content = pm.content;
                }
                if (!TextUtils.isEmpty(pm.summary)) {
                    notificationData.summary = pm.summary;
                }
                if (!TextUtils.isEmpty(pm.notifyId)) {
                    notificationData.notifyId = pm.notifyId;
                }
                // This branch never calls dispatchMessage, so the message gets no store entry, no
                // ack and no handler call.
                NotificationHelper.show(notificationData);
            } else {
                HandlerDispatcher.getInstance().dispatchMessage(pm, rawMsg, tunnelType);
            }
        } else {
            // Unknown push types are logged but still dispatched.
            Logger.e(TAG, "new format, but wrong push type");
            HandlerDispatcher.getInstance().dispatchMessage(pm, rawMsg, tunnelType);
        }
    }

    /**
     * Applies converters in list order, each taking the previous output, so [A, B] yields
     * B.convert(A.convert(data)); an empty list returns data unchanged.
     */
    private static String convertMessage(String data) {
        List<MessageConverter> converts = XPushManager.getInstance().getDataResponseConverts();
        String result = data;
        for (MessageConverter convert : converts) {
            result = convert.convert(result);
        }
        return result;
    }


}
