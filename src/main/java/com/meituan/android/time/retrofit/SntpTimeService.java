package com.meituan.android.time.retrofit;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.http.GET;

/** The network time endpoint. */
public interface SntpTimeService {
    @GET("time/standard")
    Call<SntpNetWorkResult> getStandardNetTime();
}
