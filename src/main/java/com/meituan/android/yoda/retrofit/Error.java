package com.meituan.android.yoda.retrofit;

import java.io.Serializable;

/**
 * An error of the verification service or of the SDK itself: a numeric code and a message for the
 * user (the service sends {"code": ..., "message": ...}).
 */
public class Error implements Serializable {

    public int code;
    public String message;
    /**
     * Set when the service asks for another verification first (its request code).
     */
    public String requestCode;

    @Override
    public String toString() {
        return "Error{code=" + code + ", message='" + message + "'}";
    }
}
