package com.meituan.android.common.babel.network;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.Headers;
import com.sankuai.meituan.retrofit2.http.POST;

interface LogUploadService {

    @Headers("Content-Encoding:gzip")
    @POST("fe_perf")
    Call<LogUploader.LogUploadResponse> postLogData(@Body RequestBody body);

}
