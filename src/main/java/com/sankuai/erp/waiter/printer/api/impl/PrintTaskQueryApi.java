package com.sankuai.erp.waiter.printer.api.impl;

import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.printer.bean.result.PrintTaskResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 拉取打印任务
 */

public interface PrintTaskQueryApi {

    /**
     * 拉取打印任务
     */
    @GET("/print/query/printJob")
    Call<ApiResponse<List<PrintTaskResult>>> queryPrintTasks(@Query("deviceID") String mDeviceKey,
                                                             @Query("bizAccID") int mBizAccID);

}
