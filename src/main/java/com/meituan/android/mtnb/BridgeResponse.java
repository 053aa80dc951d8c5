package com.meituan.android.mtnb;

/**
 * The plain answer of a bridge command: a code (0 for success) and a message.
 */
public class BridgeResponse {
    public int code;
    public String message;
}
