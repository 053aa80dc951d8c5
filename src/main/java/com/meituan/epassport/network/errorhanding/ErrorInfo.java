/*
 * Mutable holder describing one error: the throwable's class, whether it was handled, the SDK
 * version, a code and an accumulating message. Callers fill it through setters and build the
 * message with appendErrorMessage. toString gives a multi-line dump for logs.
 */
package com.meituan.epassport.network.errorhanding;

import android.support.annotation.Nullable;

public class ErrorInfo {

    private Class<?> errorClass;

    /**
     * 异常是否被消费
     */
    private boolean consumed;

    private String sdkVersion;

    /**
     * 错误码
     */
    private int errorCode;

    /**
     * 错误信息，多次追加时以"_"连接
     */
    private String errorMessage = "";

    @Override
    public String toString() {
        return "{\n" +
                " errorClass=" + errorClass + "\n" +
                " comsumed=" + consumed + "\n" +
                " sdkVersion='" + sdkVersion + "'\n" +
                " errorCode=" + errorCode + "\n" +
                " errorMessage='" + errorMessage + "'\n" +
                '}';
    }

    public Class<?> getErrorClass() {
        return errorClass;
    }

    public void setErrorClass(Class<?> errorClass) {
        this.errorClass = errorClass;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public void setConsumed(boolean consumed) {
        this.consumed = consumed;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Example: appending "a" and then "b" gives "a_b". Appending null first sets the field to
     * null, and the next append then stores only its own text. Appending "" to "a" gives "a_".
     */
    public void appendErrorMessage(String errorMessage) {
        if (!isEmpty(this.errorMessage)) {
            this.errorMessage = this.errorMessage + "_" + errorMessage;
        } else {
            this.errorMessage = errorMessage;
        }
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    private boolean isEmpty(@Nullable CharSequence str) {
        return str == null || str.length() == 0;
    }
}
