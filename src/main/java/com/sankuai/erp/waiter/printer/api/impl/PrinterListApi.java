package com.sankuai.erp.waiter.printer.api.impl;

import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.printer.bean.parameter.PrinterListParameter;
import com.sankuai.erp.waiter.printer.bean.result.PrinterInfoResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 获取打印机列表
 */

public interface PrinterListApi {

    /**
     * 获取指定deviceID的打印机列表
     */
    @POST("/print/query/printers")
    Call<ApiResponse<List<PrinterInfoResult>>> queryPrinters(@Body PrinterListParameter parameter);

    /**
     * 获取厨房打印机列表
     */
    @GET("/print/query/kitchenPrinter")
    Call<ApiResponse<List<PrinterInfoResult>>> getKitchenPrinters();

}
