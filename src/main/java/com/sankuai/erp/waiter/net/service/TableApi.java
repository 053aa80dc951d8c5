/*
 * Retrofit calls returning Call objects that read table sections, tables loaded by table id, a
 * table's status, table metadata, checkout info, selling-off items and POS config.
 * getTableMetadata takes Integer filters, and Retrofit drops a null query value, so passing null
 * omits that parameter from the URL.
 */
package com.sankuai.erp.waiter.net.service;

import com.sankuai.erp.business.envdata.EnvDataTO;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.bean.ordernew.OrderTO;
import com.sankuai.erp.waiter.bean.sellingoff.SellingOffTO;
import com.sankuai.erp.waiter.bean.table.LocalServerTable;
import com.sankuai.erp.waiter.bean.table.TableMetaTO;
import com.sankuai.erp.waiter.bean.table.TableSectionTO;
import com.sankuai.erp.waiter.bean.table.TableStatusTO;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TableApi {

    /**
     * 获取桌位列表
     */
    @GET("api/v1/waiters/tables")
    Call<ApiResponse<List<TableSectionTO>>> getTableSections();


    /**
     * Same endpoint as OrderApi.getLoadedTables, but this one returns a Call. Its relative path
     * resolves under the base URL's path.
     */
    @GET("api/v1/pos/tables/loadByTableId")
    Call<ApiResponse<List<LocalServerTable>>> getLocalTables(@Query("tableId") int tableId);

    /**
     * 获取桌位各种状态信息
     */
    @GET("api/v1/waiters/tables/status")
    Call<ApiResponse<TableStatusTO>> getTableStatus(@Query("tableId") long tableId, @Query("virtualNum") int virtualNum);

    /**
     * 获取桌位的基本信息
     */
    @GET("/api/v1/pos/tables/metadata")
    Call<ApiResponse<TableMetaTO>> getTableMetadata(@Query("status") Integer status, @Query("tableAreaId") Integer areaId);

    /**
     * 获取结账页面所需要结账内容的信息
     */
    @GET("/api/v3/pos/order/checkoutInfo")
    Call<ApiResponse<OrderTO>> getCheckoutInfo(@Query("localId") String orderId);


    /**
     * 获取沽清信息
     */
    @GET("api/v1/sellingoffs")
    Call<ApiResponse<List<SellingOffTO>>> getSellingOffs();

    /**
     * Uses the v2 config path, while OrderApi.getPosConfigByType reads the v1 path with the same
     * type query.
     */
    @GET("/api/v2/pos/config")
    Call<ApiResponse<EnvDataTO>> getPosConfig(@Query("type") int type);

}
