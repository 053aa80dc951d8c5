/*
 * Declares a Retrofit call that posts a PrintTaskSyncParameter as the JSON body and receives an
 * ApiResponse wrapping a DefaultResult.
 */
package com.sankuai.erp.waiter.printer.api.impl;

import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.printer.bean.parameter.PrintTaskSyncParameter;
import com.sankuai.erp.waiter.printer.bean.result.DefaultResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 同步打印任务
 */
public interface PrintTaskSyncApi {

    @POST("/update/printer/job")
    Call<ApiResponse<DefaultResult>> syncPrintTask(@Body PrintTaskSyncParameter parameter);

}
