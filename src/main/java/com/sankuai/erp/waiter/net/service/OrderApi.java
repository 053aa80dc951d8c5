/*
 * Retrofit declarations for the waiter's table and order work: reading and saving table sections,
 * POS config, opening, transferring, clearing and merging tables, and placing, updating, urging,
 * retreating, serving and transferring dishes. They also cover merging and cancelling orders,
 * checkout, online payment, and pre-bill and VIP receipt printing. Most calls return an Observable
 * that sends its request on subscription, while placeBuffetOrder returns a Call the caller runs.
 * mergeOrder and cancelOrder send everything as query parameters, and order-level calls carry the
 * orderVersion the caller holds.
 */
package com.sankuai.erp.waiter.net.service;

import android.support.annotation.NonNull;

import com.sankuai.erp.business.envdata.EnvDataTO;
import com.sankuai.erp.domain.bean.to.action.LSMergeTableTO;
import com.sankuai.erp.domain.bean.to.action.LSOpenTableTO;
import com.sankuai.erp.domain.bean.to.action.LSTransferTableTO;
import com.sankuai.erp.domain.bean.to.action.TableOperationTO;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.action.bean.ModifyOrderTO;
import com.sankuai.erp.waiter.action.bean.OperationDishTO;
import com.sankuai.erp.waiter.action.bean.OrderingResult;
import com.sankuai.erp.waiter.action.bean.PlaceOrderTO;
import com.sankuai.erp.waiter.action.bean.PreBillTO;
import com.sankuai.erp.waiter.action.bean.Table;
import com.sankuai.erp.waiter.action.bean.TransferDishTO;
import com.sankuai.erp.waiter.bean.ordernew.OrderCheckoutTO;
import com.sankuai.erp.waiter.bean.table.LocalServerTable;
import com.sankuai.erp.waiter.bean.table.TableSectionTO;
import com.sankuai.erp.waiter.checkoutnew.print.PrintVIPBean;
import com.sankuai.erp.waiter.dish.menu.data.MandatoryDto;
import com.sankuai.erp.waiter.pay.OnlinePayResp;
import com.sankuai.erp.waiter.scanorder.bean.BuffetMessage;
import com.sankuai.erp.waiter.scanorder.bean.BuffetPrePlaceResp;
import com.sankuai.sjst.ls.to.checkout.OnlinePayTO;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface OrderApi {

    String CONTENT_TYPE_JSON = "Content-Type: application/json";

    String BUS_UUID_HEADER = "bus_uuid";

    /**
     * 获取服务员区域桌位信息
     */
    @GET("api/v1/waiters/tables")
    rx.Observable<ApiResponse<List<TableSectionTO>>> getWaiterTables();


    /**
     * 保存服务员区域对于桌位信息
     */
    @POST("api/v1/waiters/tables")
    rx.Observable<ApiResponse<Boolean>> saveWaiterTables(@Body List<Integer> sectionIds);


    /**
     * 获取POS系统配置
     */
    @GET("/api/v1/pos/config")
    rx.Observable<ApiResponse<EnvDataTO>> getPosConfigByType(@Query("type") int type);

    /**
     * 开台操作
     */
    @Headers({CONTENT_TYPE_JSON})
    @POST("/api/v1/table/open")
    rx.Observable<ApiResponse<Table>> openTable(@Body LSOpenTableTO tableOperation, @Header(BUS_UUID_HEADER) String guid);

    /**
     * 转台操作
     */
    @Headers({CONTENT_TYPE_JSON})
    @POST("/api/v1/table/transfer")
    rx.Observable<ApiResponse<Table>> transferTable(@Body LSTransferTableTO tableOperation, @Header(BUS_UUID_HEADER) String guid);

    /**
     * 清台操作
     */
    @Headers({CONTENT_TYPE_JSON})
    @POST("/api/v1/table/clear")
    rx.Observable<ApiResponse<Table>> clearTable(@Body TableOperationTO tableOperation, @Header(BUS_UUID_HEADER) String guid);

    /**
     * 并台操作
     */
    @Headers({CONTENT_TYPE_JSON})
    @POST("/api/v1/table/merge")
    rx.Observable<ApiResponse<Table>> mergeTable(@Body LSMergeTableTO tableOperation, @Header(BUS_UUID_HEADER) String guid);


    /**
     * 修改订单人数
     *
     * @return 返回是否成功
     */
    @PUT("/api/v1/order/modifyCustomer")
    @Headers({CONTENT_TYPE_JSON})
    rx.Observable<ApiResponse<Boolean>> modifyOrderCustomer(@Body @NonNull ModifyOrderTO modifyOrderTO, @Header(BUS_UUID_HEADER) String guid);

    /**
     * 催菜操作
     */
    @Headers({CONTENT_TYPE_JSON})
    @POST("/api/v2/dish/urge")
    rx.Observable<ApiResponse<Integer>> urgeDish(@Body OperationDishTO operationDishTO, @Header(BUS_UUID_HEADER) String guid);


    /**
     * 下单操作
     */
    @Headers({CONTENT_TYPE_JSON})
    @POST("/api/v1/dinner/dish/ordering")
    rx.Observable<ApiResponse<OrderingResult>> placeDinnerOrder(@Body PlaceOrderTO orderingVO, @Header(BUS_UUID_HEADER) String guid);


    /**
     * 结账菜品更新
     */
    @Headers({CONTENT_TYPE_JSON})
    @PUT("/api/v1/dinner/update")
    rx.Observable<ApiResponse<Integer>> updateDinnerOrder(@Body @NonNull OrderCheckoutTO orderCheckoutTO, @Header(BUS_UUID_HEADER) String guid);

    /**
     * 退菜操作
     */
    @Headers({CONTENT_TYPE_JSON})
    @POST("/api/v1/dish/retreat")
    rx.Observable<ApiResponse<Integer>> retreatDish(@Body OperationDishTO operationDishTO, @Header(BUS_UUID_HEADER) String guid);

    /**
     * 根据自助消息自动下单
     */
    @Headers({CONTENT_TYPE_JSON})
    @POST("/api/v1/pos/order/auto/ordering")
    Call<ApiResponse<BuffetPrePlaceResp>> placeBuffetOrder(@Body BuffetMessage operationDishTO);

    /**
     * 打印预账单
     */
    @Headers({CONTENT_TYPE_JSON})
    @POST("/api/v1/pos/order/printPreBill")
    rx.Observable<ApiResponse<Boolean>> printPreBill(@Body @NonNull PreBillTO preBillTO, @Header(BUS_UUID_HEADER) String guid);

    /**
     * 转菜操作
     */
    @Headers({CONTENT_TYPE_JSON})
    @POST("/api/v2/dish/transfer")
    rx.Observable<ApiResponse<Integer>> transferDish(@Body @NonNull TransferDishTO transferDishTO, @Header(BUS_UUID_HEADER) String guid);

    /**
     * 并单操作
     */
    @Headers({CONTENT_TYPE_JSON})
    @POST("/api/v1/order/merge")
    rx.Observable<ApiResponse<Integer>> mergeOrder(@Query("orderId") @NonNull String orderId, @Query("orderVersion") int version,
                                          @Query("targetOrderId") String targetOrderId, @Header(BUS_UUID_HEADER) String guid);

    /**
     * Same relative endpoint as TableApi.getLocalTables, but returning an Observable here instead
     * of a Call. Being relative, it keeps the base URL's path prefix, unlike the slash-rooted
     * checkStaffAccount path.
     */
    @GET("api/v1/pos/tables/loadByTableId")
    @Headers({CONTENT_TYPE_JSON})
    rx.Observable<ApiResponse<List<LocalServerTable>>> getLoadedTables(@Query("tableId") int tableId);

    /**
     * 校验员工账号
     */
    @GET("/account/checkStaff")
    @Headers(CONTENT_TYPE_JSON)
    rx.Observable<ApiResponse<Boolean>> checkStaffAccount(@Query("name") String staffName,
                                                 @Query("tenantId") int tenantId,
                                                 @Query("poiId") int poiId);

    /**
     * 检测当前订单是否已改变
     *
     * @param orderId       订单Id
     * @param orderVersion 订单版本号
     * @return api返回是否改变
     */
    @GET("/api/v1/order/check/changed")
    rx.Observable<ApiResponse<Boolean>> checkOrderChanged(@Query("orderId") @NonNull String orderId, @Query("orderVersion") int orderVersion);

    /**
     * 上传当前联表版本,检测服务器配置是否有改变
     */
    @GET("/api/v1/linkedVersion/check")
    rx.Observable<ApiResponse<Boolean>> checkLinkedVersion(@Query("linkageConfigVersion") String linkageConfigVersion);

    /**
     * 存储当前服务器联表版本号
     */
    @POST("/api/v1/linkedVersionConfig")
    rx.Observable<ApiResponse<Boolean>> saveLinkedVersionConfig(@Body Object linkedVersionConfig);

    /**
     * 结账在线支付预处理
     */
    @PUT("/api/v1/pos/order/preOnlinePay")
    rx.Observable<ApiResponse<OnlinePayResp>> preOnlinePay(@Body OnlinePayTO payTO);


    /**
     * 结账在线支付
     */
    @PUT("/api/v1/pos/order/onlinePay")
    rx.Observable<ApiResponse<OnlinePayResp>> onlinePay(@Body OnlinePayTO payTO);

    /**
     * 上送vip打印电子小票
     */
    @POST("/vip/print")
    rx.Observable<ApiResponse<Boolean>> printVipReceipt(@Body PrintVIPBean printVIPBean);

    /**
     * 结账
     */
    @POST("/api/v1/pos/order/dinnerCheckout")
    @Headers(CONTENT_TYPE_JSON)
    rx.Observable<ApiResponse<Boolean>> dinnerCheckout(@Body @NonNull OrderCheckoutTO checkout,
                                              @Header(BUS_UUID_HEADER) String uuid);

    /**
     * 读取必选菜品配置
     */
    @GET("/api/v1/pos/config/dish/mandatory")
    rx.Observable<ApiResponse<MandatoryDto>> getMandatoryDishConfig();


    /**
     * 划菜操作
     */
    @POST("/api/v1/dish/serve")
    @Headers(CONTENT_TYPE_JSON)
    rx.Observable<ApiResponse<Integer>> serveDish(@Body OperationDishTO serveTO, @Header(BUS_UUID_HEADER) String uuid);


    /**
     * 取消订单操作
     */
    @POST("/api/v1/order/cancel")
    @Headers({CONTENT_TYPE_JSON})
    rx.Observable<ApiResponse<Integer>> cancelOrder(@Query("orderId") @NonNull String orderId,
                                           @Query("orderVersion") int orderVersion,
                                           @Query("reason") String reason,
                                           @Header(BUS_UUID_HEADER) String uuid);
}
