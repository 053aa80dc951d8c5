/*
 * Gson model for the account details returned after login: the account name, a token read from
 * "bizlogintoken" and a numeric id read from "bizacctid". It holds plain getters and setters with
 * no validation.
 */
package com.sankuai.erp.platform.component.net.base;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description 登录后返回的信息（Base）
 */
@NoProGuard
public class Login {

    public static ChangeQuickRedirect changeQuickRedirect;
    // 平台帐号
    private String login;
    // 平台帐号token
    @SerializedName("bizlogintoken")
    private String bizLoginToken;
    // 平台帐号id
    @SerializedName("bizacctid")
    private int bizAcctId;

    /**
     * The no-argument constructor lets Gson create the object before it fills the fields by
     * reflection. PatchProxy may dispatch the call first.
     */
    public Login() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "b81042c98482e002ca19b98a9aad91c8", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b81042c98482e002ca19b98a9aad91c8", new Class[0], Void.TYPE);
        }
    }

    public String getLogin() {
        return this.login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getBizLoginToken() {
        return this.bizLoginToken;
    }

    public void setBizLoginToken(String bizLoginToken) {
        this.bizLoginToken = bizLoginToken;
    }

    /**
     * Returns 0 when the response lacked bizacctid, because the field is a primitive int.
     */
    public int getBizAcctId() {
        return this.bizAcctId;
    }

    public void setBizAcctId(int bizAcctId) {
        this.bizAcctId = bizAcctId;
    }

}
