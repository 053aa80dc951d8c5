package com.sankuai.erp.waiter.printer.api.impl;

import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.printer.bean.parameter.PrinterAddParameter;
import com.sankuai.erp.waiter.printer.bean.result.DefaultResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 添加打印机
 */

public interface PrinterAddApi {

    /**
     * 添加网络打印机
     */
    @POST("/print/register/printer/network")
    Call<ApiResponse<DefaultResult>> addNetworkPrinter(@Body PrinterAddParameter parameter);
}
