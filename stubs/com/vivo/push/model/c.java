package com.vivo.push.model;

/**
 * Stand-in for the vivo push notification message (vendor push SDK, not public; obfuscated
 * names as called): f() the message id, o() the custom content.
 */
public class c {
    private final long msgId;
    private final String customContent;

    public c(long msgId, String customContent) {
        this.msgId = msgId;
        this.customContent = customContent;
    }

    public long f() {
        return msgId;
    }

    public String o() {
        return customContent;
    }
}
