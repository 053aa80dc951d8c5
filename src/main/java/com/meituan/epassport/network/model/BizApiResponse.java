package com.meituan.epassport.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope of every sign-in service answer: {"data": ...} on success, {"error": {...}} on a
 * business failure.
 */
public class BizApiResponse<T> {

    private T data;
    private Error error;

    public BizApiResponse() {
    }

    public BizApiResponse(T data, Error error) {
        this.data = data;
        this.error = error;
    }

    public T getData() {
        return data;
    }

    public Error getError() {
        return error;
    }

    public boolean isSuccess() {
        return error == null;
    }

    public int getErrorCode() {
        return error == null ? 0 : error.getCode();
    }

    /**
     * The server's message, or defaultMsg where it sent none.
     */
    public String getErrorMsg(String defaultMsg) {
        return error == null || error.getMessage() == null ? defaultMsg : error.getMessage();
    }

    public static class Error {
        private int code;
        private String message;
        @SerializedName("captcha_token")
        private String captchaToken;
        @SerializedName("mask_mobile")
        private String maskMobile;
        @SerializedName("request_code")
        private String requestCode;

        public Error() {
        }

        public Error(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getCaptchaToken() {
            return captchaToken;
        }

        public String getMaskMobile() {
            return maskMobile;
        }

        public String getRequestCode() {
            return requestCode;
        }
    }
}
