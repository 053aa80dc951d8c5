package com.sankuai.erp.waiter.printer.api.impl;

import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.printer.bean.parameter.PrinterClientAddParameter;
import com.sankuai.erp.waiter.printer.bean.result.PrinterClientAddResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 添加客户端打印机
 */

public interface PrinterClientAddApi {

    /**
     * 注册客户端打印机信息
     */
    @POST("/print/register/printer/waiter")
    Call<ApiResponse<PrinterClientAddResult>> registerClientPrinter(@Body PrinterClientAddParameter parameter);
}
