package com.meituan.android.common.unionid.oneid.network;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.HTTP;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Url;

/**
 * Union id requests: a new id is posted, a known one is put, each to the url given.
 */
public interface ReportApiRetrofitService {
    @POST
    Call<ResponseBody> postData(@Url String url, @Body RequestBody requestBody);

    @HTTP(method = "PUT", hasBody = true)
    Call<ResponseBody> putData(@Url String url, @Body RequestBody requestBody);
}
