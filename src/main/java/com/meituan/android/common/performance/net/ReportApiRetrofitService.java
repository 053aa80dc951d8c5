package com.meituan.android.common.performance.net;

import com.meituan.android.common.performance.serialize.NetReport;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Url;

/**
 * Report uploads; the whole target comes from the url argument.
 */
public interface ReportApiRetrofitService {

    @POST
    Call<NetReport.ReportResponse> postPerfData(@Url String url, @Body RequestBody body);

    @POST
    Call<NetReport.ReportResponse> postCrashData(@Url String url, @Body RequestBody body);
}
