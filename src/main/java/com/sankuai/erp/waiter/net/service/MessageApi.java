/*
 * Retrofit declarations for the message list, a message's detail, and confirming a message with a
 * status and confirm info. Confirmation is declared twice on the same PUT endpoint: confirmMessage
 * returns an Observable, while confirmMessageCall returns a Call that the caller executes or
 * enqueues itself.
 */
package com.sankuai.erp.waiter.net.service;

import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessage;
import com.sankuai.erp.waiter.scanorder.bean.MessageConfirm;
import com.sankuai.erp.waiter.scanorder.bean.MessagesRsp;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface MessageApi {
    String CONTENT_TYPE_JSON = "Content-Type: application/json";

    /**
     * The list comes wrapped in MessagesRsp instead of ApiResponse. tableList is sent as one query
     * string, and the page is chosen with pageNo and pageSize.
     */
    @Headers(CONTENT_TYPE_JSON)
    @GET("/api/v1/wct/messages")
    rx.Observable<MessagesRsp<List<BuffetMessage>>> getMessages(@Query("status") int status, @Query("tableList") String tableList, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取消息详情
     */
    @Headers(CONTENT_TYPE_JSON)
    @GET("/api/v1/wct/messages/detail")
    rx.Observable<ApiResponse<BuffetMessage>> getMessageDetail(@Query("messageId") long messageId);

    /**
     * 更新消息状态
     * @param messageId 消息id
     * @param messageStatus 消息状态
     * @param confirmInfo 确认信息
     */
    @PUT("/api/v1/wct/messages/confirm")
    @Headers(CONTENT_TYPE_JSON)
    rx.Observable<ApiResponse<MessageConfirm>> confirmMessage(@Query("messageId") long messageId, @Query("messageStatus") int messageStatus, @Query("confirmInfo") String confirmInfo);

    /**
     * 更新消息状态
     * @param messageId 消息id
     * @param messageStatus 消息状态
     * @param confirmInfo 确认信息
     */
    @PUT("/api/v1/wct/messages/confirm")
    @Headers(CONTENT_TYPE_JSON)
    Call<ApiResponse<MessageConfirm>> confirmMessageCall(@Query("messageId") long messageId, @Query("messageStatus") int messageStatus, @Query("confirmInfo") String confirmInfo);
}
