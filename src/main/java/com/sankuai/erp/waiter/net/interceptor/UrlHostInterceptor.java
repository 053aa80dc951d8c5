package com.sankuai.erp.waiter.net.interceptor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.net.URI;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 按 EnvSwitcher 的映射替换请求的 host 与 scheme
 */
public class UrlHostInterceptor implements Interceptor {
    public static ChangeQuickRedirect quickRedirect;

    public UrlHostInterceptor() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, quickRedirect, false, "1af65514354e21a4608a53ae24f0c0fd", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "1af65514354e21a4608a53ae24f0c0fd", new Class[0], Void.TYPE);
        }
    }

    /**
     * Replaces the host and scheme (and the port, where it names one) with those of the URL that
     * EnvSwitcher maps the original host to. Path and query are kept.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        if (PatchProxy.isSupport(new Object[]{chain}, this, quickRedirect, false, "0ab85e96fa847793e3c9d0ccd7c80218", new Class[]{Chain.class}, Response.class)) {
            return (Response) PatchProxy.accessDispatch(new Object[]{chain}, this, quickRedirect, false, "0ab85e96fa847793e3c9d0ccd7c80218", new Class[]{Chain.class}, Response.class);
        }
        try {
            Request request = chain.request();
            HttpUrl url = request.url();
            // The mapped value must be a full URL with scheme and host. URI.create throws an
            // unchecked exception on malformed input, and that is not caught here.
            URI uri = URI.create(EnvSwitcher.resolveUrl(url.host()));
            HttpUrl.Builder mapped = url.newBuilder().host(uri.getHost()).scheme(uri.getScheme());
            if (uri.getPort() != -1) { // a mapped URL that names a port
                mapped.port(uri.getPort());
            }
            return chain.proceed(request.newBuilder().url(mapped.build()).build());
        } catch (SecurityException e) {
            throw new IOException();
        }
    }
}
