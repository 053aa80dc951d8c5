/*
 * Retrofit calls, each returning a Call, that read the current staff and tenant and upload a batch
 * of operation logs.
 */
package com.sankuai.erp.waiter.net.service;

import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.bean.StaffTO;
import com.sankuai.erp.waiter.bean.TenantInfo;
import com.sankuai.erp.waiter.dao.OperationLog;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface StaffApi {
    /**
     * 获取当前员工信息
     */
    @GET("/api/v1/staffs/current")
    Call<ApiResponse<StaffTO>> getCurrentStaff();


    /**
     * Posts the whole list as one request body; the response carries a String.
     */
    @POST("/api/v1/device/log")
    Call<ApiResponse<String>> uploadOperationLog(@Body List<OperationLog> operationLogs);

    /**
     * 获取当前租户信息
     */
    @GET("/api/v2/tenants/current")
    Call<ApiResponse<TenantInfo>> getCurrentTenant();
}
