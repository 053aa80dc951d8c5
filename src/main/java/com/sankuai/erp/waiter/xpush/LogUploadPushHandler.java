/*
 * Handles a push message that carries a log upload instruction. The raw message is parsed as JSON
 * into a PushMessage, its extra field into a PushTO, and for business type 3 the data field into
 * PushInstructions. The requested window is cut so that it ends no later than the current server
 * time. Both ends are then parsed to milliseconds, and WaiterUploadLogFileService is started for
 * that range and the requested directory. Messages of any other type do nothing.
 */
package com.sankuai.erp.waiter.xpush;

import android.app.IntentService;

import com.google.gson.Gson;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.DateUtils;
import com.sankuai.erp.platform.util.ObjectUtils;
import com.sankuai.erp.waiter.WaiterApplication;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.log.WaiterUploadLogFileService;
import com.sankuai.erp.waiter.push.PushInstructions;
import com.sankuai.erp.waiter.push.PushMessage;
import com.sankuai.erp.waiter.push.PushTO;
import com.sankuai.erp.xpush.handler.MessageHandler;
import com.sankuai.erp.xpush.tunnel.IPushTunnel;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class LogUploadPushHandler implements MessageHandler {
    public static final String LOG_TAG = "LogMsgHandler";

    public LogUploadPushHandler()
    {

    }


    @Override
    public void handleMessage(String data, String rawMsg, IPushTunnel.TunnelType tunnel) {
        ErpLog.trace(LOG_TAG, "data = " + data + ", rawMsg = " + rawMsg);
        PushMessage pushMessage = getGson().fromJson(rawMsg, PushMessage.class);
        PushTO pushTO = getGson().fromJson(pushMessage.getExtra(), PushTO.class);
        // business type 3: log upload instruction
        if (pushTO.getBusinessType() == 3
                && getUploadServiceClass() != null) {
            String laoyngPushData = pushTO.getData();
            PushInstructions pushInstructions = getGson().fromJson(laoyngPushData, PushInstructions.class);
            // Both start and end must be present; if either is null, the instruction is dropped
            // and no upload starts.
            if (ObjectUtils.equalsAny(null, pushInstructions.getStartTime(), pushInstructions.getEndTime())) {
                return;
            }
            ErpLog.trace(LOG_TAG, "收到Push消息，开始上传日志");
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            String endDay = pushInstructions.getEndTime();
            long endDateTime = DateUtils.currentServerTimeMillis();
            String endTime = DateUtils.formatDateOfMillis(DateUtils.currentServerTimeMillis());
            // Only the calendar day is compared. If the requested end day is before today, the
            // requested end is used as given. If it is today or later, the end becomes today's
            // date joined to the current server time of day, so the window never reaches past now.
            if (DateUtils.parseTimestamp(endDay, dateFormat) < DateUtils.parseTimestamp(endTime, dateFormat)) {
                endTime = endDay + "";
            } else {
                endTime = endTime + " " + DateUtils.formatTimeMillis(endDateTime);
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            // Both ends are parsed with the full date-time pattern. If start falls after end, the
            // window is inverted and the upload is skipped without any log.
            long start = DateUtils.parseTimestamp(pushInstructions.getStartTime() + "", simpleDateFormat);
            long end = DateUtils.parseTimestamp(endTime, simpleDateFormat);
            if (start <= end)
            {
                WaiterUploadLogFileService.start(WaiterApplication.getInstance(), start, end, getUploadServiceClass(), pushInstructions
                        .getDir());
            }
        }
    }

    private Gson getGson() {
        return ComponentHolder.getComponent().gson();
    }

    /**
     * The class is fixed, so the null check in handleMessage always passes.
     */
    private Class<? extends IntentService> getUploadServiceClass()
    {
        return WaiterUploadLogFileService.class;
    }
}
