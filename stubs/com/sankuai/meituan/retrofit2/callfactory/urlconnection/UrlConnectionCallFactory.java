// Stand-in for the maker's networking fork (com.sankuai.meituan.retrofit2), which cannot be had:
// the fork's plain-connection transport; the stand-in runs it on an OkHttp 3 client with the given timeouts.
package com.sankuai.meituan.retrofit2.callfactory.urlconnection;

import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.callfactory.okhttp3.OkHttp3CallFactory;
import com.sankuai.meituan.retrofit2.raw.RawCall;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class UrlConnectionCallFactory implements RawCall.Factory {

    private final RawCall.Factory delegate;

    private UrlConnectionCallFactory(int connectTimeoutMillis, int readTimeoutMillis) {
        delegate = OkHttp3CallFactory.create(new OkHttpClient.Builder()
                .connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS)
                .build());
    }

    public static UrlConnectionCallFactory create() {
        return new UrlConnectionCallFactory(15000, 15000);
    }

    public static UrlConnectionCallFactory create(int connectTimeoutMillis, int readTimeoutMillis) {
        return new UrlConnectionCallFactory(connectTimeoutMillis, readTimeoutMillis);
    }

    @Override
    public RawCall get(Request request) {
        return delegate.get(request);
    }
}
