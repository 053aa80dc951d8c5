package com.meituan.android.mtnb.basicBusiness.core.service;

import com.meituan.android.mtnb.MtnbConfig;
import com.meituan.android.mtnb.basicBusiness.core.AuthCheckMethod;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.Map;

/**
 * Asks the server whether a page may use the bridge (core.init), with the page's signed request
 * (noncestr, ts, url, sign). Built on MtnbConfig's call and converter factories; the server is
 * this machine's replacement.
 */
public class AuthService {

    static final String BASE_URL = System.getProperty("mtnb.auth.url", "http://127.0.0.1/");

    interface Api {
        @GET("mtnb/auth")
        Call<AuthCheckMethod.AuthResponse> query(@QueryMap Map<String, String> params);
    }

    public Call<AuthCheckMethod.AuthResponse> query(Map<String, String> params) {
        return MtnbConfig.createRetrofit(BASE_URL).create(Api.class).query(params);
    }
}
