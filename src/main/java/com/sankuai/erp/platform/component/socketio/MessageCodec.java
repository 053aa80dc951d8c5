/*
 * Converts a Message to the text sent on the socket and back.
 */
package com.sankuai.erp.platform.component.socketio;

/**
 * message 编码解码器
 */
public interface MessageCodec {
    String encode(Message message);

    Message decode(String src, Class<? extends Message> clazz);
}
