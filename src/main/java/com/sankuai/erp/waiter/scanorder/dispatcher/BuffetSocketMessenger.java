/*
 * Sends buffet order notices over the socket. Each static send method wraps a JSON payload in a
 * socket message tagged with a buffet message type and this device's id, then passes it to the
 * shared socket client. The send methods differ only in the type taken from
 * BuffetSocketMessageEnum.
 */
package com.sankuai.erp.waiter.scanorder.dispatcher;

import com.sankuai.erp.platform.DeviceInfo2;
import com.sankuai.erp.platform.component.socketio.ChannelEnum;
import com.sankuai.erp.platform.component.socketio.Message;
import com.sankuai.erp.waiter.base.ComponentHolder;

/**
 * Sends buffet order notifications over the socket channel.
 */
public class BuffetSocketMessenger {

    public BuffetSocketMessenger() {

    }

    public static void sendOrderSuccess(String msg) {
        ComponentHolder.getComponent().getSocketIoClient().send(buildMessage(BuffetSocketMessageEnum.WCT_ORDER_SUCCESS.getType(), msg));
    }

    public static void sendOrderFail(String msg) {
        ComponentHolder.getComponent().getSocketIoClient().send(buildMessage(BuffetSocketMessageEnum.WCT_ORDER_FAIL.getType(), msg));
    }

    public static void sendRefuseOrder(String msg) {
        ComponentHolder.getComponent().getSocketIoClient().send(buildMessage(BuffetSocketMessageEnum.WCT_REFUSE_ORDER.getType(), msg));
    }

    public static void sendCallWaiterConfirm(String msg) {
        ComponentHolder.getComponent().getSocketIoClient().send(buildMessage(BuffetSocketMessageEnum.WCT_CALL_WAITER_CONFIRM.getType(), msg));
    }

    /**
     * Obtained for ChannelEnum.ALL with the second flag false, unlike buildBroadcastMessage.
     */
    private static Message buildMessage(String type, String data) {
        Message m = Message.obtain(ChannelEnum.ALL, false);
        m.setMsgType(type);
        m.setDeviceId(DeviceInfo2.deviceId);
        m.setData(data);
        return m;
    }

    /**
     * Same as buildMessage but obtained with the flag true; the all argument is passed to
     * setIncludeSelf to choose whether this device also receives the message.
     */
    private static Message buildBroadcastMessage(String type, String data, boolean all) {
        Message m = Message.obtain(ChannelEnum.ALL, true);
        m.setMsgType(type);
        m.setDeviceId(DeviceInfo2.deviceId);
        m.setIncludeSelf(all);
        m.setData(data);
        return m;
    }

}
