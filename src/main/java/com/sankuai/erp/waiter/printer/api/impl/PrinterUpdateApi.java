package com.sankuai.erp.waiter.printer.api.impl;

import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.printer.bean.parameter.PrinterUpdateParameter;
import com.sankuai.erp.waiter.printer.bean.result.DefaultResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 更新打印机属性
 */

public interface PrinterUpdateApi {

    /**
     * 更新打印机信息
     */
    @POST("/update/printer/property")
    Call<ApiResponse<DefaultResult>> updatePrinterProperty(@Body PrinterUpdateParameter parameter);
}
