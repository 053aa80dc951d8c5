/*
 * Turns an operation-notice push into a system notification and an in-app event. The raw JSON is
 * parsed into PushMessage, its extra into PushTO, and for business type 12 the data into a Notice.
 * The Notice is then filled from the message's title, content and URL. The notice is shown in the
 * notification bar with NoticesActivity as its target, posted on RxBus, and reported as a
 * statistics event carrying its tenantId and emid. A JSON parse failure at any of the three layers
 * is logged and the message is dropped.
 */
package com.sankuai.erp.waiter.xpush;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.util.StatisticsUtil;
import com.sankuai.erp.waiter.base.ComponentHolder;
import com.sankuai.erp.waiter.push.PushMessage;
import com.sankuai.erp.waiter.push.PushTO;
import com.sankuai.erp.waiter.scanorder.NoticesActivity;
import com.sankuai.erp.waiter.scanorder.bean.Notice;
import com.sankuai.erp.waiter.scanorder.message.NoticeMessageItem;
import com.sankuai.erp.waiter.scanorder.rxbus.RxBus;
import com.sankuai.erp.waiter.scanorder.rxbus.RxEvents;
import com.sankuai.erp.waiter.scanorder.utils.NotificationHelper;
import com.sankuai.erp.xpush.handler.MessageHandler;
import com.sankuai.erp.xpush.tunnel.IPushTunnel;

import java.text.MessageFormat;
import java.util.HashMap;

public class WaiterOperatorPushHandler implements MessageHandler {
    public static final String LOG_TAG = "WaiterOperatorHandler";

    @Override
    public void handleMessage(String data, String rawMsg, IPushTunnel.TunnelType tunnel) {
        ErpLog.trace(LOG_TAG, MessageFormat.format("data:{0}, rawMsg:{1}", data, rawMsg));
        try {
            PushMessage pushMessage = getGson().fromJson(rawMsg, PushMessage.class);
            PushTO pushTO = getGson().fromJson(pushMessage.getExtra(), PushTO.class);
            // business type 12: operation notice
            if (pushTO.getBusinessType() == 12) {
                Notice notice = getGson().fromJson(pushTO.getData(), Notice.class);
                // The one URL fills both the redirect and the plain url field. Status is set to 1,
                // and the creation time comes from the local clock at receipt.
                notice.setTitle(pushMessage.getTitle());
                notice.setHeader(pushMessage.getContent());
                notice.setRedirectUrl(pushMessage.getUrl());
                notice.setUrl(pushMessage.getUrl());
                notice.setUniqueId(pushTO.getUniqueId());
                notice.setStatus(1);
                notice.setCreatedTime(System.currentTimeMillis());
                NotificationHelper.getInstance().showNotification(new NoticeMessageItem(notice), NoticesActivity.class);
                //添加运营消息
                RxBus.getInstance().post(new RxEvents.NoticeEvent(notice));
                HashMap<String, Object> info = new HashMap<>();
                info.put("tenantId", notice.getTenantId());
                info.put("emid", notice.getEmid());
                StatisticsUtil.sendMgeEvent("OPERATION_MESSAGE_PUSH", "OPERATION_MESSAGE_PUSH_RECEIVER", "start",
                        info);
            }
        } catch (JsonParseException e) {
            // Only parse errors are caught here; the message ends with a logged error and no
            // notification.
            ErpLog.error("", e);
        }

    }

    private Gson getGson() {
        return ComponentHolder.getComponent().gson();
    }
}
