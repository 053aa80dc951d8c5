/*
 * An OkHttp interceptor that redirects requests to the host returned by NetModule.getHost() when
 * one is set. The original URL's scheme, port, path and query are kept. When no host is
 * configured, the request passes through unchanged.
 */
package com.sankuai.erp.waiter.net.interceptor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.net.NetModule;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 指定了 host 时替换请求的 host
 */
public class ProxyHostInterceptor implements Interceptor {
    public static ChangeQuickRedirect quickRedirect;

    public ProxyHostInterceptor() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, quickRedirect, false, "065a1ccc57a0ca1ba895b9bdf0048b38", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "065a1ccc57a0ca1ba895b9bdf0048b38", new Class[0], Void.TYPE);
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (PatchProxy.isSupport(new Object[]{chain}, this, quickRedirect, false, "d8f76752b7466634074df27922bfe456", new Class[]{Chain.class}, Response.class)) {
            return (Response) PatchProxy.accessDispatch(new Object[]{chain}, this, quickRedirect, false, "d8f76752b7466634074df27922bfe456", new Class[]{Chain.class}, Response.class);
        } else if (NetModule.getHost() == null) {
            // A null host means no override, and the original request is sent as is.
            return chain.proceed(chain.request());
        } else {
            Request request = chain.request();
            Request.Builder newBuilder = request.newBuilder();
            newBuilder.url(request.url().newBuilder().host(NetModule.getHost()).build());
            try {
                return chain.proceed(newBuilder.build());
            } catch (SecurityException e) {
                // Rewrapped so callers see it on OkHttp's ordinary IOException failure path; only
                // the message is kept, not the cause or stack trace.
                throw new IOException(e.getMessage());
            }
        }
    }
}
