package com.vivo.push.model;

/**
 * Stand-in for the vivo push pass-through message (vendor push SDK, not public; obfuscated name
 * as used by com.vivo.push.c.z): the message id and its content.
 */
public class d {
    public final long msgId;
    public final String content;

    public d(long msgId, String content) {
        this.msgId = msgId;
        this.content = content;
    }
}
