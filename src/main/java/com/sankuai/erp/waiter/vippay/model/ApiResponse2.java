/*
 * Generic Gson envelope for CRM replies, holding a numeric code, an error text, a show flag and a
 * payload typed by T. isSuccess treats code 200 as the one successful value.
 */
package com.sankuai.erp.waiter.vippay.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * CRM API 通用响应。
 *
 */
public class ApiResponse2<T> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * isSuccess compares against this. Any other code counts as failure, including the 0 that Gson
     * leaves when a reply has no code key.
     */
    private static final int SUCCESS_CODE = 200;
    @SerializedName("code")
    public int code;

    @SerializedName("error")
    public String error;

    @SerializedName("show")
    public boolean show;

    @SerializedName("data")
    public T data;

    public ApiResponse2() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "93c081247b74c80e40e835b33c1e6b03", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "93c081247b74c80e40e835b33c1e6b03", new Class[0], void.class);
        }
    }

    public boolean isSuccess() {
        return this.code == SUCCESS_CODE;
    }

    public int getCode() {
        return this.code;
    }

    public String getError() {
        return this.error;
    }

    public boolean isShow() {
        return this.show;
    }

    public T getData() {
        return this.data;
    }
}
