/*
 * Holds one socket payload: the target channel type, whether the sender also receives it, the
 * message type, the body text and a device ID. obtain builds an outgoing message from a
 * ChannelEnum, and the two codecs read and write the five fields through the getters and setters,
 * with Gson mapping the field names straight to JSON keys.
 */
package com.sankuai.erp.platform.component.socketio;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

/**
 * socket 传输的消息体
 */
@NoProGuard
public class Message {
    /**
     * Static, so Gson's default settings leave it out of encoded messages.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 目标频道类型, 取值见ChannelEnum中type值
     */
    private String targetType;

    /**
     * 是否接收自身发送的消息
     */
    private boolean includeSelf;

    /**
     * 消息类型
     */
    private String msgType;

    /**
     * 消息内容
     */
    private String data;
    /**
     * 设备ID
     */
    private String deviceId;

    /**
     * JsonMessageCodec.decode starts from an instance made here and sets the fields one by one.
     */
    public Message() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "817a6f6cafad9ec02e27f72a2e053089", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "817a6f6cafad9ec02e27f72a2e053089", new Class[0], Void.TYPE);
        }
    }

    public Message(String targetType, boolean includeSelf) {
        // The boolean reaches the patch hook boxed as a Byte, 1 for true and 0 for false; when a
        // patch takes the call, neither field is set here.
        if (PatchProxy.isSupportConstructor(new Object[]{targetType, new Byte(includeSelf ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "db206e57f6d023f251a1fa8d967b3b68", new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{targetType, new Byte(includeSelf ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "db206e57f6d023f251a1fa8d967b3b68", new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.targetType = targetType;
        this.includeSelf = includeSelf;
    }

    /**
     * Copies the channel's getType() value into targetType and leaves msgType, data and deviceId
     * null for the caller to fill; a null channelEnum throws NullPointerException.
     */
    public static Message obtain(ChannelEnum channelEnum, boolean includeSelf) {
        return PatchProxy.isSupport(new Object[]{channelEnum, new Byte(includeSelf ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "7c5dccffeb3bc2c7e72166175972d86c", new Class[]{ChannelEnum.class, Boolean.TYPE}, Message.class) ? (Message) PatchProxy.accessDispatch(new Object[]{channelEnum, new Byte(includeSelf ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "7c5dccffeb3bc2c7e72166175972d86c", new Class[]{ChannelEnum.class, Boolean.TYPE}, Message.class) : new Message(channelEnum.getType(), includeSelf);
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public boolean isIncludeSelf() {
        return includeSelf;
    }

    public void setIncludeSelf(boolean includeSelf) {
        this.includeSelf = includeSelf;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String toString() {
        // Null fields print as the word null inside quotes, for example Message{targetType='t',
        // includeSelf=false, msgType='null', data='null', deviceId='null'}.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d67bffd0034996bd0a96a92dfe7fc79c", new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d67bffd0034996bd0a96a92dfe7fc79c", new Class[0], String.class) : "Message{targetType='" + targetType + '\'' + ", includeSelf=" + includeSelf + ", msgType='" + msgType + '\'' + ", data='" + data + '\'' + ", deviceId='" + deviceId + '\'' + '}';
    }
}
