/*
 * Creates Retrofit service proxies for the push module. Every proxy gets its own OkHttp client
 * with CandyOkHttpInterceptor, GsonConverterFactory2's default converter, an RxJava adapter that
 * runs calls on the io scheduler, and CookieInterceptor, against the host from the global config.
 */
package com.sankuai.erp.xpush.net;

import com.meituan.android.common.candy.CandyOkHttpInterceptor;
import com.sankuai.erp.xpush.XPushManager;
import com.sankuai.erp.xpush.net.converter.GsonConverterFactory2;
import com.sankuai.erp.xpush.pull.PullApiService;
import com.sankuai.erp.xpush.util.AppUtils;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.sankuai.meituan.retrofit2.callfactory.okhttp3.OkHttp3CallFactory;

import okhttp3.OkHttpClient;

public final class RetrofitClient {

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and class initialization
     * makes that thread-safe.
     */
    private static class InstanceHolder {
        private static final RetrofitClient INSTANCE = new RetrofitClient();
    }

    public static RetrofitClient getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Nothing is cached, so each created service has a fresh Retrofit and OkHttpClient with no
     * shared connection pool.
     */
    private Retrofit createRetrofit(String host) {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory2.createDefault())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(rx.schedulers.Schedulers.io()))
                .callFactory(OkHttp3CallFactory.create(createHttpClient()))
                .addInterceptor(new CookieInterceptor())
                .baseUrl(host)
                .build();
    }


    private OkHttpClient createHttpClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(new CandyOkHttpInterceptor(AppUtils.getApplication()))
                .build();
    }

    public <T> T createService(Class<T> serviceClazz) {
        // The host is read at call time, so a later host change affects only services created
        // afterwards.
        return createService(serviceClazz, XPushManager.getInstance().getGlobalConfig().getHost());
    }

    public PullApiService getPullApiService() {
        return createService(PullApiService.class);
    }

    private <T> T createService(Class<T> serviceClazz, String host) {
        return createRetrofit(host).create(serviceClazz);
    }
}
