package com.meituan.epassport.modules.login.model;

import com.google.gson.annotations.SerializedName;

/**
 * A renewed token and its lifetimes in seconds.
 */
public class RefreshToken {

    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("expire_in")
    private long expireIn;
    @SerializedName("refresh_in")
    private long refreshIn;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getExpireIn() {
        return expireIn;
    }

    public long getRefreshIn() {
        return refreshIn;
    }
}
