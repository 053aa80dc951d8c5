/*
 * Turns a Message into JSON text and back with the supplied Gson instance, so the field names
 * targetType, includeSelf, msgType, data and deviceId become the JSON keys. Gson skips static
 * fields by default, so changeQuickRedirect never appears in the output.
 */
package com.sankuai.erp.platform.component.socketio;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 用Gson进行编码解码
 */
public class GsonMessageCodec implements MessageCodec {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Gson gson;

    public GsonMessageCodec(Gson gson) {
        // When the Robust PatchProxy hook reports a replacement for this constructor, the call
        // goes to accessDispatch and the gson field is not set here.
        if (PatchProxy.isSupportConstructor(new Object[]{gson}, this, changeQuickRedirect, false, "cd6d54610cb1007c2338fe40252c1c95", new Class[]{Gson.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{gson}, this, changeQuickRedirect, false, "cd6d54610cb1007c2338fe40252c1c95", new Class[]{Gson.class}, Void.TYPE);
        } else {
            this.gson = gson;
        }
    }

    @Override
    public String encode(Message message) {
        return PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "7cd2ce6c75b79c973dbca4b98975f5c2", new Class[]{Message.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "7cd2ce6c75b79c973dbca4b98975f5c2", new Class[]{Message.class}, String.class) : gson.toJson(message);
    }

    @Override
    public Message decode(String src, Class<? extends Message> clazz) {
        // Gson builds the result as an instance of clazz; malformed text makes it throw
        // JsonSyntaxException, which MessageListener.call catches and logs.
        return PatchProxy.isSupport(new Object[]{src, clazz}, this, changeQuickRedirect, false, "a0d03757fc179f43823b9f6264c27847", new Class[]{String.class, Class.class}, Message.class) ? (Message) PatchProxy.accessDispatch(new Object[]{src, clazz}, this, changeQuickRedirect, false, "a0d03757fc179f43823b9f6264c27847", new Class[]{String.class, Class.class}, Message.class) : gson.fromJson(src, clazz);
    }
}
