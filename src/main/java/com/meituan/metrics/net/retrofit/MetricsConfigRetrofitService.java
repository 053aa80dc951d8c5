package com.meituan.metrics.net.retrofit;

import com.meituan.metrics.config.MetricsRemoteConfig;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.Map;

public interface MetricsConfigRetrofitService {

    @GET("api/config")
    Call<MetricsRemoteConfig> getConfig(@QueryMap Map<String, String> params);
}
