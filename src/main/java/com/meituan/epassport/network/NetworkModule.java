/*
 * Dagger module that supplies the OkHttp client, the Retrofit instance and PassportApi as
 * singletons, each built from the one before. The static baseUrl selects the server and is read
 * only when provideRetrofit runs. setDevEnvironment must therefore be called before the Retrofit
 * singleton is first created; later calls do not change an instance that already exists.
 */
package com.meituan.epassport.network;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meituan.epassport.network.interceptor.HostSwitchInterceptor;
import com.meituan.epassport.network.interceptor.SignatureInterceptor;
import com.meituan.epassport.network.restfulapi.PassportApi;
import com.meituan.epassport.utils.LogUtils;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetworkModule {

    public static final String DEV_BASE_URL = "http://gateway-sandbox.corp.example";
    public static final String BETA_BASE_URL = "http://auth-staging.corp.example";
    public static final String PROD_BASE_URL = "https://auth.vendor.example";
    /**
     * Defaults to the production URL until setDevEnvironment(true) switches it to DEV_BASE_URL.
     */
    private static String baseUrl = PROD_BASE_URL;

    /**
     * Passing false always sets PROD_BASE_URL; it does not restore whatever value was there
     * before.
     */
    public static void setDevEnvironment(boolean isDevEnvironment) {
        if (isDevEnvironment) {
            NetworkModule.baseUrl = DEV_BASE_URL;
        } else {
            NetworkModule.baseUrl = PROD_BASE_URL;
        }
    }

    /**
     * OkHttpClient构建
     */
    @Singleton
    @Provides
    OkHttpClient provideOkHttpClient(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // The level is always BODY here; debug gating is done by adding the interceptor or leaving
        // it out below.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Application interceptors run in the order they are added: host switching first, then
        // signing, then logging. The logger therefore sees the request after the two earlier
        // interceptors have changed it.
        HostSwitchInterceptor hostSwitchInterceptor = new HostSwitchInterceptor();
        builder.addInterceptor(hostSwitchInterceptor);
        SignatureInterceptor signatureInterceptor = new SignatureInterceptor(context);
        builder.addInterceptor(signatureInterceptor);
        if (LogUtils.isDebug) {
            builder.addInterceptor(interceptor);
        }

        // 60 * 1000 ms is 60 seconds, the same as in ApiClient. No write timeout is set here, so
        // OkHttp's default applies.
        return builder.connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * Retrofit构建
     */
    @Singleton
    @Provides
    Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        // Lenient Gson accepts JSON that strict parsing would reject, such as unquoted names or
        // single-quoted strings.
        Gson gson = new GsonBuilder()
                .setLenient() // json宽松
                .create();

        return new Retrofit.Builder()
                .client(okHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())    // 添加RxJava的适配器
                .addConverterFactory(GsonConverterFactory.create(gson)) // 添加json转换器
                .baseUrl(baseUrl)
                .build();
    }

    /**
     * 构建完整的Api
     */
    @Singleton
    @Provides
    PassportApi provideApiService(Retrofit retrofit) {
        // retrofit.create returns a dynamic proxy whose calls follow the PassportApi interface.
        return retrofit.create(PassportApi.class);
    }
}
