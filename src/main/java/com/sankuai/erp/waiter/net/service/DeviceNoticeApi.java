/*
 * Retrofit declarations for unread notice counts, notice pages, fingerprint upload, device id
 * registration and lookup, and the signature token. Each returns an Observable of ApiResponse, so
 * its request runs when subscribed. getNotices pages by lastId and limit, filtered by platform,
 * status and poiId.
 */
package com.sankuai.erp.waiter.net.service;

import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.mtguard.bean.FingerPrintParams;
import com.sankuai.erp.waiter.scanorder.bean.Notice;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface DeviceNoticeApi {
    String CONTENT_TYPE_JSON = "Content-Type: application/json";
    /**
     * 获取未读通知数量
     */
    @GET("/api/v1/messages/unreadcount")
    @Headers(CONTENT_TYPE_JSON)
    rx.Observable<ApiResponse<Integer>> getUnreadCount(@Query("platform") int platform, @Query("poiId") int poiId);

    /**
     * 获取通知列表
     */
    @GET("/api/v1/messages")
    @Headers(CONTENT_TYPE_JSON)
    rx.Observable<ApiResponse<List<Notice>>> getNotices(@Query("lastId") long lastId, @Query("limit") int limit, @Query("platform") int platform, @Query("status") int status, @Query("poiId") int poiId);

    /**
     * 上传终端指纹信息
     */
    @POST("/api/v1/fingerprint")
    @Headers(CONTENT_TYPE_JSON)
    rx.Observable<ApiResponse<Boolean>> uploadFingerPrint(@Body FingerPrintParams fingerPrintParams);

    /**
     * 注册设备，返回设备id
     */
    @PUT("/api/v1/devices")
    @Headers(CONTENT_TYPE_JSON)
    rx.Observable<ApiResponse<Integer>> registerDeviceId();

    /**
     * 获取设备id
     *
     * @return 设备id
     */
    @GET("/api/v1/devices/id")
    rx.Observable<ApiResponse<Integer>> getDeviceId();

    /**
     * 获取签名使用的token
     */
    @GET("/api/v1/signature/token")
    rx.Observable<ApiResponse<String>> getSignatureTokenRx();
}
