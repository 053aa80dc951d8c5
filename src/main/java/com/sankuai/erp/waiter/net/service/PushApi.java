/*
 * Retrofit calls for the update download URLs of a version code, binding and unbinding a push
 * token, and fetching the signature token. Each returns a Call, which the caller executes or
 * enqueues.
 */
package com.sankuai.erp.waiter.net.service;

import com.google.gson.JsonElement;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.bean.Update;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PushApi {
    /**
     * Base path for bind and unbind, which append the token as one path segment and differ only in
     * PUT versus DELETE.
     */
    String PUSH_TOKEN_PATH = "/api/v1/pushes/tokens";

    @GET("/api/v1/versions/{versionCode}/downloadurls")
    Call<ApiResponse<Update>> getDownloadUrls(@Path("versionCode") Integer versionCode, @Query("evakey") String publicKey);

    /**
     * 绑定终端信息
     */
    @PUT(PUSH_TOKEN_PATH + "/{token}")
    Call<ApiResponse<JsonElement>> bindPushToken(@Path("token") String token);

    /**
     * 解绑终端
     */
    @DELETE(PUSH_TOKEN_PATH + "/{token}")
    Call<ApiResponse<JsonElement>> unbindPushToken(@Path("token") String token);

    /**
     * 获取签名使用的token
     */
    @GET("/api/v1/signature/token")
    Call<ApiResponse<String>> getSignatureToken();
}
