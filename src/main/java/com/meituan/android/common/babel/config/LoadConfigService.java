/*
 * Declares a GET on the "perf" path that loads the performance configuration.
 */
package com.meituan.android.common.babel.config;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.http.GET;

interface LoadConfigService {

    @GET("perf")
    Call<LoadConfigResponse> loadPerfConfig();

}
