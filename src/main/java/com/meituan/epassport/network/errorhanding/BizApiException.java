package com.meituan.epassport.network.errorhanding;

/**
 * A failed SDK call as the legacy screens show it: a code (the server's, or a local one from
 * 1000 to 1005) and the message for the user.
 */
public class BizApiException extends Exception {

    private final int code;
    private String showMessage;

    public BizApiException(Throwable cause, int code) {
        super(cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getShowMessage() {
        return showMessage;
    }

    public void setShowMessage(String showMessage) {
        this.showMessage = showMessage;
    }
}
