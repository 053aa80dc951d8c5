/*
 * Builds and caches one Retrofit-backed PassportApi for the SDK without dependency injection.
 * getApiService lazily runs initClient and then buildRetrofit under a class lock. Order matters
 * because buildRetrofit reads the static client field that initClient fills. The OkHttp client
 * chains host switching, request signing and logging interceptors in that order, with 60-second
 * timeouts. Responses are decoded with Gson and exposed as RxJava 1 observables.
 */
package com.meituan.epassport.network;

import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.network.interceptor.HostSwitchInterceptor;
import com.meituan.epassport.network.interceptor.SignatureInterceptor;
import com.meituan.epassport.network.restfulapi.PassportApi;
import com.meituan.epassport.utils.LogUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static OkHttpClient client;
    public static final String BASE_URL = "https://auth.vendor.example";

    /**
     * volatile makes the fully built service visible to threads that read it outside the lock.
     */
    private static volatile PassportApi apiService;// volatile + double check

    public static PassportApi getApiService() {
        if (apiService == null) {
            synchronized (ApiClient.class) {
                // This second check under the lock stops two threads that both saw null from each
                // building a client and a service.
                if (apiService == null) {
                    initClient();
                    apiService = buildRetrofit().create(PassportApi.class);
                }
            }
        }
        return apiService;
    }

    private static void initClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // The debug flag is read only once, when the cached client is built, so changing
        // LogUtils.isDebug later has no effect on body logging.
        loggingInterceptor.setLevel(LogUtils.isDebug ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        client = new OkHttpClient.Builder()
                .addInterceptor(new HostSwitchInterceptor())
                .addInterceptor(new SignatureInterceptor(EPassportSDK.getInstance().getContext()))
                .addInterceptor(loggingInterceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    private static Retrofit buildRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
