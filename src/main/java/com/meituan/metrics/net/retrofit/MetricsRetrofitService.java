/*
 * Declares the two upload endpoints that MetricsRetrofit proxies. Both label their bodies as
 * gzip-encoded and expect CrashResponse.
 */
package com.meituan.metrics.net.retrofit;

import com.meituan.metrics.net.report.CrashResponse;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.http.AUTODOWNGRADE;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.Headers;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Url;

public interface MetricsRetrofitService {

    @AUTODOWNGRADE
    @Headers({"Accept-Charset: UTF-8"
            , "Content-Encoding: gzip"})
    @POST("api/collect")
    Call<CrashResponse> postMetricsData(@Body RequestBody crashBody);

    @Headers({"Accept-Charset: UTF-8"
            , "Content-Encoding: gzip"})
    @POST
    Call<CrashResponse> postCrashData(@Url String url, @Body RequestBody crashBody);
}
