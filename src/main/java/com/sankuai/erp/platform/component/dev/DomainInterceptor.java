/*
 * OkHttp interceptor that sends each request URL through DomainManager.mapUrl and forwards the
 * request to the returned address, so hosts are redirected without changing call sites.
 */
package com.sankuai.erp.platform.component.dev;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 域名批量替换拦截器
 *
 */
public class DomainInterceptor implements Interceptor {

    private DomainManager manager;

    public DomainInterceptor(DomainManager manager) {
        this.manager = manager;
    }

    @Override
    public Response intercept(Chain chain)
            throws IOException {
        try {
            Request request = chain.request();
            HttpUrl url = request.url();
            HttpUrl.Builder builder = url.newBuilder(manager.mapUrl(url.toString()));

            request = request.newBuilder().url(builder.build()).build();
            return chain.proceed(request);
        } catch (SecurityException e) {
            throw new IOException();
        }
    }
}
