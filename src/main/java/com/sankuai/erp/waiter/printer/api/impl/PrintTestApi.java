package com.sankuai.erp.waiter.printer.api.impl;

import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.printer.bean.parameter.PrintTestParameter;
import com.sankuai.erp.waiter.printer.bean.result.DefaultResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 打印测试接口
 */

public interface PrintTestApi {

    /**
     * 测试打印接口
     */
    @POST("/print/test")
    Call<ApiResponse<DefaultResult>> printTestPage(@Body PrintTestParameter parameter);
}
