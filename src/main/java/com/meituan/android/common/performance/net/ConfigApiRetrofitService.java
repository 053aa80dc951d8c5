package com.meituan.android.common.performance.net;

import com.meituan.android.common.performance.common.CommonConfig;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.Map;

/**
 * The SDK's remote configuration.
 */
public interface ConfigApiRetrofitService {

    @GET("api/config")
    Call<CommonConfig.ConfigResponse> getConfig(@QueryMap Map<String, String> params);
}
