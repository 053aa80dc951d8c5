/*
 * Builds and reads the socket message JSON by hand with org.json instead of reflection. encode
 * writes all five Message fields, while decode reads back only data, msgType and deviceId into a
 * fresh Message. Both methods still return a result when building or parsing throws JSONException.
 */
package com.sankuai.erp.platform.component.socketio;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonMessageCodec implements MessageCodec {
    public static ChangeQuickRedirect changeQuickRedirect;

    public JsonMessageCodec() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "ebcef0de76e58d26d2d2301fe612b499", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ebcef0de76e58d26d2d2301fe612b499", new Class[0], Void.TYPE);
        }
    }

    @Override
    public String encode(Message message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "4577f639fe971cc64ddc8818b7e09e90", new Class[]{Message.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "4577f639fe971cc64ddc8818b7e09e90", new Class[]{Message.class}, String.class);
        }
        // With org.json, putting a null value removes the key, so a null msgType, data or deviceId
        // is left out, while the primitive includeSelf is always written; for example targetType
        // "t", includeSelf true, msgType "m" and the rest null give an object with just those
        // three keys.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("targetType", message.getTargetType());
            jsonObject.put("includeSelf", message.isIncludeSelf());
            jsonObject.put("msgType", message.getMsgType());
            jsonObject.put("data", message.getData());
            jsonObject.put("deviceId", message.getDeviceId());
        } catch (JSONException e) {
        }
        return jsonObject.toString();
    }

    @Override
    public Message decode(String src, Class<? extends Message> clazz) {
        if (PatchProxy.isSupport(new Object[]{src, clazz}, this, changeQuickRedirect, false, "7c300b47d66704df423080b4b16d0fce", new Class[]{String.class, Class.class}, Message.class)) {
            return (Message) PatchProxy.accessDispatch(new Object[]{src, clazz}, this, changeQuickRedirect, false, "7c300b47d66704df423080b4b16d0fce", new Class[]{String.class, Class.class}, Message.class);
        }
        Message message = new Message();
        try {
            // Text that is not a JSON object throws here, and the Message comes back with every
            // field still null. optString yields an empty string for a missing key, so
            // {"msgType":"m"} decodes to msgType "m", data "" and deviceId "".
            JSONObject jsonObject = new JSONObject(src);
            message.setData(jsonObject.optString("data"));
            message.setMsgType(jsonObject.optString("msgType"));
            message.setDeviceId(jsonObject.optString("deviceId"));
        } catch (JSONException e) {
        }
        return message;
    }
}
