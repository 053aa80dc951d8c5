package com.sankuai.erp.waiter.printer.api.impl;

import android.support.annotation.NonNull;

import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.printer.bean.result.DefaultResult;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 删除打印机
 */

public interface PrinterDeleteApi {
    /**
     * 删除打印机
     */
    @POST("/print/printer/delete")
    Call<ApiResponse<DefaultResult>> deletePrinter(@NonNull @Query("printerId") String puid);
}
