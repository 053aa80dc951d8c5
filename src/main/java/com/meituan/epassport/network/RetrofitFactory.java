/*
 * Dagger-style factory that yields a Retrofit by taking an OkHttpClient from its provider and
 * passing it to NetworkModule.provideRetrofit. Each get call runs the module method again, which
 * builds a new Retrofit with the base URL current at that moment. A null result fails fast with
 * the fixed message.
 */
package com.meituan.epassport.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;

    @Override
    public Retrofit get() {
        return provideRetrofit();
    }

    public RetrofitFactory(
            NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
        // These asserts run only when assertions are enabled; otherwise null arguments are stored
        // and fail later in provideRetrofit.
        assert module != null;
        this.module = module;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public Retrofit provideRetrofit() {
        return Preconditions.checkNotNull(
                module.provideRetrofit(okHttpClientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Retrofit> create(
            NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
        return new RetrofitFactory(module, okHttpClientProvider);
    }
}
