package com.meituan.android.yoda.network;

import com.meituan.android.yoda.bean.CountryGroup;
import com.meituan.android.yoda.bean.YodaResult;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

/**
 * The verification service: what a request code asks for, and the answer to one method.
 */
public interface YodaApiService {
    @POST("v2/app/general_page")
    Call<YodaResult> info(@QueryMap Map<String, String> params);

    @GET("v2/app/country_code")
    Call<List<CountryGroup>> countryList();

    @POST("v2/ext_api/{action}/verify")
    Call<YodaResult> verify(@Path("action") String action, @QueryMap Map<String, String> params);
}
