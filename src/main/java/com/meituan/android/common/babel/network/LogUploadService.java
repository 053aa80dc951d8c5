/*
 * Declares the log upload: a POST of a body built by the caller to "fe_perf", with a gzip
 * Content-Encoding header, answered by a ReportResponse.
 */
package com.meituan.android.common.babel.network;

import com.meituan.android.common.kitefly.ReportResponse;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.Headers;
import com.sankuai.meituan.retrofit2.http.POST;

public interface LogUploadService {

    @Headers("Content-Encoding:gzip")
    @POST("fe_perf")
    Call<ReportResponse> postLogData(@Body RequestBody body);

}
