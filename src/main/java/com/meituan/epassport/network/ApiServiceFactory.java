/*
 * Dagger-style factory that yields the PassportApi by taking a Retrofit from its provider and
 * passing it to NetworkModule.provideApiService. Each get call runs the module method again, which
 * calls retrofit.create. A null result fails fast through Preconditions with the fixed message, so
 * callers never receive null.
 */
package com.meituan.epassport.network;

import com.meituan.epassport.network.restfulapi.PassportApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<PassportApi> {
    private final NetworkModule module;
    private final Provider<Retrofit> retrofitProvider;

    @Override
    public PassportApi get() {
        return provideApi();
    }

    public ApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        // These asserts run only when assertions are enabled; otherwise null arguments are stored
        // and fail later in provideApi.
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    public PassportApi provideApi() {
        return Preconditions.checkNotNull(
                module.provideApiService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PassportApi> create(
            NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiServiceFactory(module, retrofitProvider);
    }
}
