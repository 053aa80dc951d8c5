/*
 * Receives push broadcasts, keeps only pass-through messages and routes them by the businessType
 * inside their extra payload. A log request becomes a bounded time window handed to
 * WaiterUploadLogFileService. An operation message becomes a Notice that is shown as a
 * notification, posted on RxBus and reported to statistics. All JSON goes through the shared Gson
 * from ComponentHolder, and each handler parses the extra field into PushTO itself.
 */
package com.sankuai.erp.waiter.push;

import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.DateUtils;
import com.sankuai.erp.platform.util.ObjectUtils;
import com.sankuai.erp.platform.util.StatisticsUtil;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.log.WaiterUploadLogFileService;
import com.sankuai.erp.waiter.net.NetChannelUtil;
import com.sankuai.erp.waiter.scanorder.NoticesActivity;
import com.sankuai.erp.waiter.scanorder.bean.Notice;
import com.sankuai.erp.waiter.scanorder.message.NoticeMessageItem;
import com.sankuai.erp.waiter.scanorder.rxbus.RxBus;
import com.sankuai.erp.waiter.scanorder.rxbus.RxEvents;
import com.sankuai.erp.waiter.scanorder.utils.NotificationHelper;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

/**
 * Push接收器
 */
public class WaiterPushReceiver extends BroadcastReceiver {
    private static final String TAG = "WaiterPushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is only logged.
        String action = intent.getAction();
        ErpLog.error(TAG, "onReceive() " + action);
        //透传消息接收
        if ("com.dianping.dpmtpush.RECEIVE_PASS_THROUGH_MESSAGE".equals(action)) {
            String message = intent.getStringExtra("message");
            ErpLog.trace(TAG, MessageFormat.format("message:{0} ", message));
            try {
                // Only malformed JSON is caught here; later failures are absorbed inside
                // handlePushMessage.
                PushMessage pushMessage = getGson().fromJson(message, PushMessage.class);
                handlePushMessage(context, pushMessage);
            } catch (JsonParseException e) {
                ErpLog.error("", e);
            }

        }
    }

    /**
     * Catches every exception at the end, so bad extra or data payloads, null fields or errors
     * from the operation path are logged at trace level and the push is dropped.
     */
    private void handlePushMessage(Context context, PushMessage pushMessage) {
        try {
            ErpLog.trace(TAG, "PUSHMessage = " + pushMessage.toString() + "" + pushMessage.getExtra());
            //组装PUSHTO
            PushTO extraMessage = getGson().fromJson(pushMessage.getExtra(), PushTO.class);
            // TYPE_LOG starts a log upload; any other business type falls through to
            // handleOperationMessage, which filters again.
            if (extraMessage.getBusinessType() == PushTO.TYPE_LOG) {
                if (getUploadLogService() != null) {
                    PushInstructions instructions = getGson().fromJson(extraMessage.getData(), PushInstructions.class);
                    // Proceeds only when both start and end times are present.
                    if (!ObjectUtils.equalsAny(null, instructions.getStartTime(), instructions.getEndTime())) {
                        ErpLog.trace(TAG, "收到Push消息，开始上传日志");
                        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        String endTime = instructions.getEndTime();
                        long currentTime = DateUtils.currentServerTimeMillis();
                        String currentDate = DateUtils.formatDateOfMillis(DateUtils.currentServerTimeMillis());
                        // Compares by day only: an end day of today or later is clamped to the
                        // current server date and time, while an earlier day keeps the requested
                        // end string.
                        if (DateUtils.parseTimestamp(endTime, sdf1) >= DateUtils.parseTimestamp(currentDate, sdf1)) {
                            // Built as date, space, time, so it can be parsed with the full
                            // date-time pattern below.
                            endTime = currentDate + " " + DateUtils.formatTimeMillis(currentTime);
                        } else {
                            endTime = endTime + "";
                        }
                        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                        long startTimeMillis = DateUtils.parseTimestamp(instructions.getStartTime() + "", sdf2);
                        long endTimeMillis = DateUtils.parseTimestamp(endTime, sdf2);
                        // A window whose start is after its end is dropped without uploading, e.g.
                        // a start later today than an end clamped to the current time.
                        if (startTimeMillis > endTimeMillis) {
                            return;
                        }
                        // Hands the millisecond window, the service class and the requested
                        // directory to the upload service.
                        WaiterUploadLogFileService.start(context, startTimeMillis, endTimeMillis, getUploadLogService(), instructions.getDir());
                    }
                }
            } else {
                handleOperationMessage(pushMessage);
            }
        } catch (Exception e) {
            ErpLog.trace(TAG, "", e);
        }
    }

    private void handleOperationMessage(PushMessage pushMessage) {
        // Operation notices are handled only in the waiter app; otherwise the message is dropped
        // after an empty error log.
        if (NetChannelUtil.isNotWaiterApp()) {
            ErpLog.error(TAG, "");
            return;
        }
        ErpLog.debug(TAG, getGson().toJson(pushMessage));
        //组装PUSHTO
        PushTO extraMessage = getGson().fromJson(pushMessage.getExtra(), PushTO.class);
        if (extraMessage.getBusinessType() == PushTO.TYPE_OPERATION) {
            Notice notice = getGson().fromJson(extraMessage.getData(), Notice.class);
            // Title, content and url come from the push envelope and overwrite whatever the data
            // JSON supplied; url fills both the redirect and plain url.
            notice.setTitle(pushMessage.getTitle());
            notice.setHeader(pushMessage.getContent());
            notice.setRedirectUrl(pushMessage.getUrl());
            notice.setUrl(pushMessage.getUrl());
            notice.setUniqueId(extraMessage.getUniqueId());
            notice.setStatus(1);
            // Created time uses the device clock, unlike the server time used for log windows.
            notice.setCreatedTime(System.currentTimeMillis());
            NotificationHelper.getInstance().showNotification(new NoticeMessageItem(notice), NoticesActivity.class);
            // Subscribers of NoticeEvent receive the same Notice object that backs the
            // notification.
            RxBus.getInstance().post(new RxEvents.NoticeEvent(notice));

            HashMap<String, Object> moduleValue = new HashMap<>();
            moduleValue.put("tenantId", notice.getTenantId());
            moduleValue.put("emid", notice.getEmid());
            // The statistics event carries the notice's tenantId and emid.
            StatisticsUtil.sendMgeEvent("OPERATION_MESSAGE_PUSH", "OPERATION_MESSAGE_PUSH_RECEIVER", "start", moduleValue);
        }
    }


    private Class<? extends IntentService> getUploadLogService() {
        return WaiterUploadLogFileService.class;
    }


    /**
     * Fetched from ComponentHolder on every call rather than cached in the receiver.
     */
    private Gson getGson() {
        return ComponentHolder.getComponent().gson();
    }
}
