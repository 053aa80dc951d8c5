/*
 * Dagger-style factory that yields an OkHttpClient by taking a Context from its provider and
 * passing it to NetworkModule.provideOkHttpClient. Each get call runs that module method again,
 * which builds a new client. A null result fails fast through Preconditions with the fixed
 * message.
 */
package com.meituan.epassport.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;
    private final Provider<Context> contextProvider;

    @Override
    public OkHttpClient get() {
        return provideOkHttpClient();
    }

    public OkHttpClientFactory(NetworkModule module, Provider<Context> contextProvider) {
        // These asserts run only when assertions are enabled; otherwise null arguments are stored
        // and fail later in provideOkHttpClient.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public OkHttpClient provideOkHttpClient() {
        return Preconditions.checkNotNull(
                module.provideOkHttpClient(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient> create(
            NetworkModule module, Provider<Context> contextProvider) {
        return new OkHttpClientFactory(module, contextProvider);
    }
}
