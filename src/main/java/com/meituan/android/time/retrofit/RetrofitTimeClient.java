/*
 * Builds one shared Retrofit client with a Gson converter and a caller-supplied raw call factory,
 * and hands out time-service calls made from it. Callers get the client through getInstance and
 * then ask it for a network time call.
 */
package com.meituan.android.time.retrofit;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;
import com.sankuai.meituan.retrofit2.raw.RawCall;

public class RetrofitTimeClient {

    private static final String BASE_URL = "http://api.mobile.example/";
    private Retrofit retrofit;
    /**
     * Volatile, so a thread that sees a non-null reference also sees the fully built Retrofit
     * inside it.
     */
    private static volatile RetrofitTimeClient instance = null;

    private RetrofitTimeClient(RawCall.Factory callFactory) {
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .callFactory(callFactory)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Double-checked locking means only the first call builds the client. Factories passed on
     * later calls are ignored, and the instance keeps the first one.
     */
    public static RetrofitTimeClient getInstance(RawCall.Factory callFactory) {
        if (instance == null) {
            synchronized (RetrofitTimeClient.class) {
                if (instance == null) {
                    instance = new RetrofitTimeClient(callFactory);
                }
            }
        }
        return instance;
    }

    /**
     * Creates the service proxy on every call and returns a Call that has not started; the caller
     * must execute or enqueue it.
     */
    public Call<SntpNetWorkResult> getNetTime() {
        return retrofit.create(SntpTimeService.class).getStandardNetTime();
    }
}
