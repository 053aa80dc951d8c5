package com.meituan.android.interfaces;

/**
 * A command's answer: its data, a status code, extra data for the native side (such as the id of
 * the web view it belongs to), the callback id it is sent back under and, for an answer that comes
 * later, the id of the request it answers (such as a payment's prepay id).
 */
public class CommandResult {

    private int status;
    private Object data;
    private Object extra;
    private String callbackId;
    private String requestId;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
