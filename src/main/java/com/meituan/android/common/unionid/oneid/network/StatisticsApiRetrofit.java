/*
 * Builds and shares one Retrofit client for reporting requests, with a fixed base URL and Gson
 * conversion, and sends POST and PUT bodies through a service interface. The call factory is
 * chosen once, when the shared instance is built. It is an injected factory if one was set before
 * then, otherwise the default statistics factory.
 */
package com.meituan.android.common.unionid.oneid.network;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.Url;
import com.sankuai.meituan.retrofit2.raw.RawCall;

public class StatisticsApiRetrofit {

    private static volatile StatisticsApiRetrofit sInstance;
    /**
     * Read only in the constructor, so setting it after the instance exists has no effect until
     * release clears that instance.
     */
    private static RawCall.Factory externalFactory = null;

    private Retrofit retrofit;

    private StatisticsApiRetrofit() {
        retrofit = new Retrofit.Builder()
                .baseUrl("http://api-ids.example/unionid/")
                .callFactory(externalFactory != null ? externalFactory : StatisticsCallFactory.getInstance())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static StatisticsApiRetrofit getInstance() {
        // Double-checked locking: the volatile field lets callers skip the lock once the instance
        // is published.
        if (sInstance == null) {
            synchronized (StatisticsApiRetrofit.class) {
                if (sInstance == null) {
                    sInstance = new StatisticsApiRetrofit();
                }
            }
        }
        return sInstance;
    }

    public Call<ResponseBody> postData(@Url String url, @Body RequestBody requestBody) {
        // A service proxy is created on every call, and the returned Call does nothing until it is
        // executed or enqueued.
        return retrofit.create(ReportApiRetrofitService.class).postData(url, requestBody);
    }

    public Call<ResponseBody> putData(@Url String url, @Body RequestBody requestBody) {
        return retrofit.create(ReportApiRetrofitService.class).putData(url, requestBody);
    }

    public static void setCallFactory(RawCall.Factory externalFactory) {
        StatisticsApiRetrofit.externalFactory = externalFactory;
    }

    /**
     * Clearing both fields makes the next getInstance build a new client with the default factory,
     * unless setCallFactory is called first.
     */
    public static void release() {
        externalFactory = null;
        sInstance = null;
    }
}
