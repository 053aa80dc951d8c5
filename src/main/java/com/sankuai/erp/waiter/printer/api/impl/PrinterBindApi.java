package com.sankuai.erp.waiter.printer.api.impl;

import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.printer.bean.parameter.PrinterBindParameter;
import com.sankuai.erp.waiter.printer.bean.result.DefaultResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 绑定打印机
 */

public interface PrinterBindApi {

    /**
     * 绑定打印机
     */
    @POST("/print/printer/bind")
    Call<ApiResponse<DefaultResult>> bindPrinter(@Body PrinterBindParameter parameter);
}
