package com.sankuai.erp.platform.component.net.base;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope every server answer comes in: {"code": 200, "data": ..., "show": bool,
 * "error": {"code": int, "message": "...", "type": "..."}}. Code 200 counts as success, and so does a
 * response built in the app with no code and no error (a local query's answer).
 */
@NoProGuard
public class ApiResponse<T> {

    public static final int SUCCESS_CODE = 200;

    @SerializedName("code")
    private int code;

    @SerializedName("data")
    private T data;

    @SerializedName("show")
    private boolean show;

    @SerializedName("error")
    private Error error;

    public boolean isSuccess() {
        return code == SUCCESS_CODE || code == 0 && error == null;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean getShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    /**
     * The error's own code when it carries one, else the envelope's code.
     */
    public int getErrorCode() {
        return error != null && error.getCode() != Integer.MIN_VALUE && error.getCode() != 0 ? error.getCode() : code;
    }

    public boolean hasMessage() {
        return error != null && !TextUtils.isEmpty(error.getMessage());
    }

    /**
     * The error's message, or the given default when there is none.
     */
    public String getErrorMsg(String defaultMsg) {
        return hasMessage() ? error.getMessage() : defaultMsg;
    }

    @Override
    public String toString() {
        return "ApiResponse{code=" + code + ", data=" + data + ", show=" + show + ", error=" + error + '}';
    }

    @NoProGuard
    public static class Error {

        @SerializedName("code")
        private int code;

        @SerializedName("message")
        private String message;

        @SerializedName("type")
        private String type;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "Error{code=" + code + ", message='" + message + "', type='" + type + "'}";
        }
    }
}
