/*
 * Gson model of a login response that maps lowercase JSON keys to camel-case fields through
 * @SerializedName.
 */
package com.sankuai.erp.waiter.bean;

import com.google.gson.annotations.SerializedName;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

@NoProGuard
public class Login {
    @SerializedName("bizlogintoken")
    private String bizLoginToken;
    @SerializedName("bizacctid")
    private String bizAcctId;
    private String login;
    private boolean isMaster;
    private String poiid;
    @SerializedName("bizname")
    private String bizName;

    public String getBizAcctId() {
        return bizAcctId;
    }

    public void setBizAcctId(String bizAcctId) {
        this.bizAcctId = bizAcctId;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getBizLoginToken() {
        return bizLoginToken;
    }

    public void setBizLoginToken(String bizLoginToken) {
        this.bizLoginToken = bizLoginToken;
    }

    public boolean isMaster() {
        return isMaster;
    }

    /**
     * Gson reads and writes the isMaster field directly, so the JSON key stays isMaster whatever
     * the accessor pair is called.
     */
    public void setMaster(boolean master) {
        isMaster = master;
    }

    public String getPoiid() {
        return poiid;
    }

    public void setPoiid(String poiid) {
        this.poiid = poiid;
    }

    public String getBizName() {
        return bizName;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }
}
