/*
 * Declares the CRM payment HTTP endpoints as a Retrofit interface: Retrofit builds the
 * implementation, turning @Path values into URL segments, @Query values into query parameters and
 * @Body into the request body. Most methods return an RxJava Observable of ApiResponse, which
 * sends nothing until subscribed; getMemberInfo and getPayDetail instead return a Call of
 * ApiResponse2, which VipPayModel enqueues. Paths begin with a slash, so Retrofit resolves them
 * against the base URL's host root and drops any path part of the base URL.
 */
package com.sankuai.erp.waiter.vippay.pay;

import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.waiter.vippay.ResultVipPayDetail;
import com.sankuai.erp.waiter.vippay.model.ApiResponse2;
import com.sankuai.erp.waiter.vippay.model.BillInfo;
import com.sankuai.erp.waiter.vippay.model.CrmGatherInfo;
import com.sankuai.erp.waiter.vippay.model.CrmVipInfo;
import com.sankuai.erp.waiter.vippay.pay.to.CrmPayStatus;
import com.sankuai.erp.waiter.vippay.pay.to.VipPayBody;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Description: 会员支付Api
 */
public interface CrmPayApi {

    /**
     * Sends customerId, operator and tradeno as query parameters and VipPayBody, serialized by the
     * configured converter, as the body; submitPay, reversePay and getPayStatus all reply with
     * CrmPayStatus.
     */
    @POST("/api/v1/crm/pay")
    rx.Observable<ApiResponse<CrmPayStatus>> submitPay(@Query("customerId") long customerId,
                                              @Query("operator") int operator,
                                              @Query("tradeno") long tradeno,
                                              @Body VipPayBody vipPayBody);

    @PUT("/api/v1/crm/pay/reverse")
    rx.Observable<ApiResponse<CrmPayStatus>> reversePay(@Query("tradeno") long tradeno,
                                               @Query("operator") int operator);

    @GET("/api/v1/crm/pay/status")
    rx.Observable<ApiResponse<CrmPayStatus>> getPayStatus(@Query("tradeno") long tradeno,
                                                 @Query("operator") int operator);

    /**
     * Takes a localId string with the customer and operator and replies with a Long trade number
     * inside ApiResponse.
     */
    @GET("/api/v1/crm/pay/tradeno")
    rx.Observable<ApiResponse<Long>> getTradeNo(@Query("customerId") long customerId,
                                       @Query("operator") int operator,
                                       @Query("localId") String localId);

    @GET("/api/v1/crm/bills/{billId}")
    rx.Observable<ApiResponse<BillInfo>> getBill(@Path("billId") long billId);

    /**
     * Shares its path with getPayDetail; this variant sends no poiId and parses the reply into
     * CrmGatherInfo inside ApiResponse.
     */
    @GET("/api/v1/crm/members/{memberNo}/gather")
    rx.Observable<ApiResponse<CrmGatherInfo>> getGatherInfo(@Path("memberNo") String memberNo);

    @GET("/api/v1/crm/deposit/codes")
    rx.Observable<ApiResponse<Boolean>> checkDepositCode(@Query("mobile") String mobile,
                                                @Query("operator") int operator);

    /**
     * The only endpoint under /api/v2; billId travels here as a query string, while getBill takes
     * a long path segment.
     */
    @PUT("/api/v2/crm/pay/success")
    rx.Observable<ApiResponse<BillInfo>> confirmPaySuccess(@Query("localId") String localId,
                                                  @Query("operator") int operator,
                                                  @Query("tradeno") long tradeno,
                                                  @Query("billId") String billId);

    /**
     * Both amounts are sent as long query values.
     */
    @GET("/api/v1/crm/paysms/need")
    rx.Observable<ApiResponse<Boolean>> needPaySms(@Query("memberNo") String memberNo,
                                          @Query("assetAmt") long assetAmt,
                                          @Query("billAmt") long billAmt);

    @GET("/api/v1/crm/members/{memberNo}")
    Call<ApiResponse2<List<CrmVipInfo>>> getMemberInfo(@Path("memberNo") String memberNo,
                                                       @Query("operator") int operator);

    @GET("/api/v1/crm/members/{memberNo}/gather")
    Call<ApiResponse2<ResultVipPayDetail>> getPayDetail(@Path("memberNo") String memberNo,
                                                        @Query("poiId") int poiId);

    /**
     * Takes no parameters; the reply is a list of permission strings.
     */
    @GET("/api/v1/crm/permissions")
    rx.Observable<ApiResponse<List<String>>> getPermissions();
}
