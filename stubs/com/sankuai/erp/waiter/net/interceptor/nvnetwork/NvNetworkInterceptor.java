// Stand-in for the maker's network-tunnel interceptor (nvnetwork), which is not available: the
// tunnel would carry requests over its own long connection; here each request goes out over plain
// OkHttp, unchanged.
package com.sankuai.erp.waiter.net.interceptor.nvnetwork;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class NvNetworkInterceptor implements Interceptor {

    private final Context context;

    private NvNetworkInterceptor(Context context) {
        this.context = context;
    }

    public static NvNetworkInterceptor create(Context context) {
        return new NvNetworkInterceptor(context.getApplicationContext());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
