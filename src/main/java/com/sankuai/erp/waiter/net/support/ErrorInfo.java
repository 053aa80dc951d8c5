/*
 * Carries a failure's code, an optional subCode and the causing Throwable, in the form
 * ChainHandler.onFailure accepts.
 */
package com.sankuai.erp.waiter.net.support;

public class ErrorInfo {
    private int code;
    private int subCode;
    private Throwable cause;

    /**
     * With this constructor subCode keeps its default of 0.
     */
    public ErrorInfo(int code, Throwable cause) {
        this.code = code;
        this.cause = cause;
    }

    public ErrorInfo(int code, int subCode, Throwable cause) {
        this.code = code;
        this.subCode = subCode;
        this.cause = cause;
    }


}
