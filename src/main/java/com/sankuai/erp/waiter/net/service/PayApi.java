/*
 * Retrofit declarations for one payment round. getTradeNo fetches a trade number that identifies a
 * payment, and submitPay sends the payment body. That trade number is then put into the path to
 * poll the result with getPayResult or to cancel with cancelPay. All four return Observables.
 */
package com.sankuai.erp.waiter.net.service;

import com.sankuai.erp.domain.pay.PayStatus;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.bean.PayBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface PayApi {
    String CONTENT_TYPE_JSON = "Content-Type: application/json";

    String TRADE_NO_PATH = "/api/v1/pay/tradeno";
    String PAY_PATH = "/api/v1/pay";
    String CANCEL_PAY_PATH = "/api/v1/pay/cancel/tradeno/{tradeNo}";
    String PAY_RESULT_PATH = "/api/v1/pay/result/tradeno/{tradeNo}";

    /**
     * 获取流水号，用于支付的标识id
     */
    @GET(TRADE_NO_PATH)
    rx.Observable<ApiResponse<String>> getTradeNo();

    /**
     * 提交支付信息
     */
    @PUT("/api/v1/pay")
    @Headers({CONTENT_TYPE_JSON})
    rx.Observable<ApiResponse<PayStatus>> submitPay(@Body PayBody body);

    /**
     * 取消支付
     */
    @DELETE("/api/v1/pay/cancel/tradeno/{tradeNo}")
    rx.Observable<ApiResponse<Boolean>> cancelPay(@Path("tradeNo") String tradeNo);

    /**
     * 获取支付状态
     */
    @GET("/api/v1/pay/result/tradeno/{tradeNo}")
    rx.Observable<ApiResponse<PayStatus>> getPayResult(@Path("tradeNo") String tradeNo);
}
