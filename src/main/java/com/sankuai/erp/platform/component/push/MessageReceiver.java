/*
 * Handles pass-through push broadcasts. onReceive ignores every other action, parses the "message"
 * extra into a PushMessage with the subclass's Gson, and passes it on only if the target package
 * matches this app. handleMessage then parses the message data into a PushPayload. Type 3 payloads
 * carry log-upload instructions and are handled here, and all other types go to the subclass's
 * onPushMessage. Subclasses supply the Gson instance, the message callback and the upload service
 * class.
 */
package com.sankuai.erp.platform.component.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sankuai.erp.platform.component.log.Logger;
import com.sankuai.erp.platform.component.upload.UploadLogHelper;
import com.sankuai.erp.platform.component.upload.BaseUploadLogFileService;
import com.sankuai.erp.platform.util.PushSender;
import com.sankuai.erp.waiter.push.PushInstructions;

import java.text.MessageFormat;

public abstract class MessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.error(MessageReceiver.class.getSimpleName(), "onReceive() " + action);

        if ("com.dianping.dpmtpush.RECEIVE_PASS_THROUGH_MESSAGE".equals(action)) {
            String message = intent.getStringExtra("message");
            Logger.debug(MessageReceiver.class.getSimpleName(), MessageFormat.format("message:{0}", message));
            try {
                // Gson returns null for a null extra, hence the null check below. Only
                // JsonParseException is caught here, so other runtime errors from parsing reach
                // the caller.
                PushMessage pushMessage = getGson().fromJson(message, PushMessage.class);
                //如果消息类型指定送达，则决定收到的消息是否是发送给自己的
                if (pushMessage != null && PushSender.isTargetMatched(context.getPackageName(), pushMessage.getTargetPackage())) {
                    handleMessage(context, pushMessage);
                }
            } catch (JsonParseException e) {
                Logger.exception("pushMessage解析异常", e);
            }
        }
    }

    protected void handleMessage(Context context, PushMessage pushMessage) {
        try {
            Logger.info(MessageReceiver.class.getSimpleName(), "PUSHMessage = " + pushMessage.toString() + " 业务数据: " + pushMessage.getData());
            // If the data parses to null, getType throws, and the broad catch below logs it.
            PushPayload payload = getGson().fromJson(pushMessage.getData(), PushPayload.class);

            // 类型3为日志上传指令
            if (payload.getType() == 3) {
                // A subclass that returns null here makes type 3 messages be dropped without any
                // action.
                if (getUploadLogServiceClass() != null) {
                    String instructions = payload.getContent();
                    PushInstructions pushInstructions = getGson().fromJson(instructions, PushInstructions.class);
                    // Inside the instruction's start/end window, the raw instruction JSON goes to
                    // onInstructionsReceived. Outside it, an upload is started at once through
                    // UploadLogHelper.
                    if (PushSender.isInTimeRange(null, pushInstructions.getStartTime(), pushInstructions.getEndTime())) {
                        onInstructionsReceived(instructions);
                    } else {
                        UploadLogHelper.startUpload(context, 0, getUploadLogServiceClass(), "com.sankuai.erp.file.upload");
                    }
                }
            } else {
                onPushMessage(pushMessage);
            }
        } catch (Exception e) {
            // Every failure is logged rather than rethrown, so a bad payload never crashes the
            // receiver.
            Logger.error(MessageReceiver.class.getSimpleName(), MessageFormat.format("PUSH接收数据解析错误,errMsg = {0}", e));
        }
    }

    /**
     * Does nothing by default. Subclasses override it to act on instructions that fall inside
     * their time window.
     */
    protected void onInstructionsReceived(String instructions){

    }

    /**
     * 返回gson对象，用于解析数据
     * @return gson对象
     */
    protected abstract Gson getGson();

    /**
     * PUSH数据接收回调函数
     * @param pushMessage PUSH消息
     */
    protected abstract void onPushMessage(PushMessage pushMessage);

    /**
     * 返回日志上传的服务类
     * @return 服务类
     */
    protected abstract Class<? extends BaseUploadLogFileService> getUploadLogServiceClass();
}
