/*
 * Builds socket messages for business events, printer changes, secondary-screen registration and
 * cash-box commands, and hands each one to the injected SocketIOClient. Every public method
 * obtains a Message with a channel and a flag, sets its type from MessageEnum, sets the sending
 * device id and, where needed, a JSON or raw string payload, then sends it. The two
 * business-operation senders share one builder and merge orders use their own. The remaining
 * senders build their message inline and use this device's DeviceInfo2.uuid as the sender.
 */
package com.sankuai.erp.domain.socketio;

import com.google.gson.Gson;
import com.sankuai.erp.domain.bean.to.socket.BroadcastBusinessOperationTO;
import com.sankuai.erp.domain.dao.PosBean;
import com.sankuai.erp.platform.DeviceInfo2;
import com.sankuai.erp.platform.component.log.ErpLog;
import com.sankuai.erp.platform.component.socketio.ChannelEnum;
import com.sankuai.erp.platform.component.socketio.Message;
import com.sankuai.erp.platform.component.socketio.SocketIOClient;
import com.sankuai.erp.waiter.net.socketio.MessageEnum;

import java.text.MessageFormat;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * socket消息发送类
 *
 */

@Singleton
public class SocketMessageSender {
    /**
     * Both fields are injected after the constructor runs, so the constructor must not use them,
     * and the send methods rely on them being set.
     */
    @Inject
    public SocketIOClient socketClient;
    @Inject
    public Gson gson;

    @Inject
    public SocketMessageSender() {
    }

    /**
     * 发送普通业务操作
     *
     * @param type     业务类型
     * @param orderId  订单Id
     * @param deviceId 设备id
     */
    public void sendBusinessOperation(int type, String orderId, String deviceId) {
        // Passes null as the table name, so the serialized payload carries no transfer table
        // unless Gson is configured to write nulls.
        socketClient.send(buildBusinessOperationMessage(type, orderId, deviceId, null));
    }

    /**
     * 发送桌台转移桌台业务操作
     *
     * @param type              业务类型
     * @param orderId           订单Id
     * @param deviceId          设备id
     * @param transferTableName 转移的桌台名称
     */
    public void sendBusinessOperationWithTable(int type, String orderId, String deviceId, String transferTableName) {
        socketClient.send(buildBusinessOperationMessage(type, orderId, deviceId, transferTableName));
    }

    /**
     * Shared by both business-operation senders. The message type is always BUSINESS_OPERATION,
     * and the caller's type goes only into the JSON payload; the deviceId comes from the caller
     * rather than from DeviceInfo2.
     */
    private Message buildBusinessOperationMessage(int type, String orderId, String deviceId, String transferTableName) {
        BroadcastBusinessOperationTO to = new BroadcastBusinessOperationTO();
        to.setType(type);
        to.setOrderId(orderId);
        to.setTransferTableName(transferTableName);
        Message message = Message.obtain(ChannelEnum.ALL, true);
        message.setMsgType(MessageEnum.BUSINESS_OPERATION.getType());
        message.setDeviceId(deviceId);
        message.setData(gson.toJson(to));
        return message;
    }

    /**
     * 发送并单业务操作
     *
     * @param orderId       订单id
     * @param mergedOrderId 并单id
     */
    public void sendMergeOrder(String orderId, String mergedOrderId, String deviceId) {
        socketClient.send(buildMergeOrderMessage(orderId, mergedOrderId, deviceId));
    }

    /**
     * 构件并单业务报文
     *
     * @param orderId       订单id
     * @param mergedOrderId 并单id
     */
    private Message buildMergeOrderMessage(String orderId, String mergedOrderId, String deviceId) {
        BroadcastBusinessOperationTO to = new BroadcastBusinessOperationTO();
        // Unlike buildBusinessOperationMessage, the payload type is fixed at 7 here rather than
        // taken from the caller, and the message type is MERGE_ORDER.
        to.setType(7);
        to.setOrderId(orderId);
        to.setMergedOrderId(mergedOrderId);
        Message message = Message.obtain(ChannelEnum.ALL, true);
        message.setMsgType(MessageEnum.MERGE_ORDER.getType());
        message.setDeviceId(deviceId);
        message.setData(gson.toJson(to));
        return message;
    }


    /**
     * 发送刷新打印任务通知
     */
    public void sendRefreshPrintJob(String data) {
        Message message = Message.obtain(ChannelEnum.ALL, true);
        message.setMsgType(MessageEnum.PRINT_TASK_NEW.getType());
        message.setDeviceId(DeviceInfo2.uuid);
        // data is sent as given rather than passed through Gson, so the caller must supply an
        // already-serialized payload.
        message.setData(data);
        socketClient.send(message);
    }

    /**
     * 发送打印机状态变更通知
     */
    public void sendPrinterStatusChange() {
        // Goes only to the SLAVE_AND_WAITER channel with the flag false and carries no data, so
        // receivers learn only that a change happened.
        Message message = Message.obtain(ChannelEnum.SLAVE_AND_WAITER, false);
        message.setMsgType(MessageEnum.PRINTER_STATUS_CHANGE.getType());
        message.setDeviceId(DeviceInfo2.uuid);
        socketClient.send(message);
    }

    /**
     * 发送从屏注册的通知
     */
    public void sendSlavePosRegister(PosBean posBean) {
        Message message = Message.obtain(ChannelEnum.SLAVE_AND_WAITER, false);
        message.setMsgType(MessageEnum.SLAVEPOS_REGISTER.getType());
        message.setDeviceId(DeviceInfo2.uuid);
        // The whole PosBean is serialized, so every field Gson writes reaches the receivers on
        // this channel.
        message.setData(gson.toJson(posBean));
        socketClient.send(message);
    }

    /**
     * 发送从屏取消注册的通知
     */
    public void sendSlavePosUnregister(PosBean posBean) {
        Message message = Message.obtain(ChannelEnum.SLAVE_AND_WAITER, false);
        message.setMsgType(MessageEnum.SLAVEPOS_UNREGISTER.getType());
        message.setDeviceId(DeviceInfo2.uuid);
        message.setData(gson.toJson(posBean));
        socketClient.send(message);
    }

    /**
     * 更新打印机列表
     *
     * @param data 打印机列表数据
     */
    public void sendPrinterListUpdate(String data) {
        Message message = Message.obtain(ChannelEnum.ALL, true);
        message.setMsgType(MessageEnum.PRINTER_LIST_UPDATE.getType());
        message.setDeviceId(DeviceInfo2.uuid);
        message.setData(data);
        socketClient.send(message);
        // Traced only after send returns; MessageFormat renders the message through its toString.
        ErpLog.trace(MessageFormat.format("发送打印机变化通知 {0}", message));
    }

    /**
     * 发送打开DPOS钱箱的消息
     */
    public void sendOpenDposBox() {
        Message message = Message.obtain(ChannelEnum.ALL, true);
        message.setMsgType(MessageEnum.OPEN_DPOS_BOX.getType());
        message.setDeviceId(DeviceInfo2.uuid);
        socketClient.send(message);
        ErpLog.trace("发送开DPOS钱箱指令");
    }
}
