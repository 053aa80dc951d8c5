package com.meituan.epassport.modules.login.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The signed-in account as the sign-in service returns it: token and its lifetimes, account ids
 * and the weak-password and sensitive-data flags (1 = set).
 */
public class User implements Serializable {

    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("expire_in")
    private long expireIn;
    @SerializedName("refresh_in")
    private long refreshIn;
    @SerializedName("biz_acct_id")
    private int bizAcctId;
    private String login;
    private String name;
    private String contact;
    @SerializedName("part_key")
    private String partKey;
    @SerializedName("part_type")
    private int partType;
    @SerializedName("is_weak_password")
    private int isWeakPassword;
    @SerializedName("login_sensitive")
    private int loginSensitive;
    @SerializedName("name_sensitive")
    private int nameSensitive;
    @SerializedName("contact_sensitive")
    private int contactSensitive;

    public User() {
    }

    public User(int bizAcctId, int partType, String partKey, String accessToken, String login, int isWeakPassword) {
        this.bizAcctId = bizAcctId;
        this.partType = partType;
        this.partKey = partKey;
        this.accessToken = accessToken;
        this.login = login;
        this.isWeakPassword = isWeakPassword;
    }

    public User(int bizAcctId, int partType, String partKey, String login, int isWeakPassword,
                String accessToken, String refreshToken, long expireIn, long refreshIn) {
        this(bizAcctId, partType, partKey, accessToken, login, isWeakPassword);
        this.refreshToken = refreshToken;
        this.expireIn = expireIn;
        this.refreshIn = refreshIn;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public long getExpireIn() {
        return expireIn;
    }

    public void setExpireIn(long expireIn) {
        this.expireIn = expireIn;
    }

    public long getRefreshIn() {
        return refreshIn;
    }

    public void setRefreshIn(long refreshIn) {
        this.refreshIn = refreshIn;
    }

    public int getBizAcctId() {
        return bizAcctId;
    }

    public void setBizAcctId(int bizAcctId) {
        this.bizAcctId = bizAcctId;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPartKey() {
        return partKey;
    }

    public void setPartKey(String partKey) {
        this.partKey = partKey;
    }

    public int getPartType() {
        return partType;
    }

    public void setPartType(int partType) {
        this.partType = partType;
    }

    public int getIsWeakPassword() {
        return isWeakPassword;
    }

    public boolean isWeakPassword() {
        return isWeakPassword == 1;
    }

    public void setIsWeakPassword(int isWeakPassword) {
        this.isWeakPassword = isWeakPassword;
    }

    public int getLoginSensitive() {
        return loginSensitive;
    }

    public void setLoginSensitive(int loginSensitive) {
        this.loginSensitive = loginSensitive;
    }

    public int getNameSensitive() {
        return nameSensitive;
    }

    public void setNameSensitive(int nameSensitive) {
        this.nameSensitive = nameSensitive;
    }

    public int getContactSensitive() {
        return contactSensitive;
    }

    public void setContactSensitive(int contactSensitive) {
        this.contactSensitive = contactSensitive;
    }
}
