/*
 * An OkHttp interceptor that replaces the X-User-Agent and Cookie headers of each outgoing request
 * with values that subclasses build. Subclasses append query parameters to a Uri.Builder in
 * addCookieParams and addUserAgentParams. getCookie joins those pairs with ";", while getUserAgent
 * takes the encoded query string unchanged. A SecurityException from the rest of the chain is
 * rethrown as an IOException.
 */
package com.sankuai.erp.platform.component.net.base;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public abstract class HeaderInterceptor implements Interceptor {
    private static final String COOKIE_HEADER = "Cookie";
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String USER_AGENT_HEADER = "X-User-Agent";


    /**
     * Each cookie goes in as a query parameter. getCookie reads the names back as a set, so a
     * repeated name keeps only its first value.
     */
    public abstract void addCookieParams(Uri.Builder builder);


    /**
     * Parameters appended here are sent URL-encoded, joined by "&" in insertion order, as the
     * X-User-Agent value.
     */
    public abstract void addUserAgentParams(Uri.Builder builder);

    public HeaderInterceptor() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "efff41bc06129010d32ac28bf7fbb0c6", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "efff41bc06129010d32ac28bf7fbb0c6", new Class[0], Void.TYPE);
        }
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        if (PatchProxy.isSupport(new Object[]{chain}, this, changeQuickRedirect, false, "edcaaec497687a590d8085efe7e5d9b2", new Class[]{Interceptor.Chain.class}, Response.class)) {
            return (Response) PatchProxy.accessDispatch(new Object[]{chain}, this, changeQuickRedirect, false, "edcaaec497687a590d8085efe7e5d9b2", new Class[]{Interceptor.Chain.class}, Response.class);
        }
        Request.Builder builderNewBuilder = chain.request().newBuilder();
        // Removing before adding leaves exactly one header of each name and drops whatever the
        // caller had set.
        builderNewBuilder.removeHeader(USER_AGENT_HEADER);
        builderNewBuilder.addHeader(USER_AGENT_HEADER, getUserAgent());
        builderNewBuilder.removeHeader("Cookie");
        builderNewBuilder.addHeader("Cookie", getCookie());
        // Only the message of a SecurityException is kept, and it leaves through the IOException
        // path that intercept declares.
        try {
            return chain.proceed(builderNewBuilder.build());
        } catch (SecurityException e) {
            throw new IOException(e.getMessage());
        }
    }


    public String getCookie() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "88390438888ad42cbf7360bd4a464a1c", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "88390438888ad42cbf7360bd4a464a1c", new Class[0], String.class);
        }
        Uri.Builder uriBuilder = new Uri.Builder();
        addCookieParams(uriBuilder);
        Uri uri = uriBuilder.build();
        List<String> params = new ArrayList<>();
        // getQueryParameterNames iterates in order of first occurrence, and getQueryParameter
        // returns decoded values. For example, uid=7 and token=a%3Db become "uid=7;token=a=b".
        for (String str : uri.getQueryParameterNames()) {
            params.add(str + "=" + uri.getQueryParameter(str));
        }
        // With no parameters appended the result is an empty string.
        return TextUtils.join(";", params);
    }


    public String getUserAgent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "334b4ea6bfa46e31313a3a71b6030ee4", new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "334b4ea6bfa46e31313a3a71b6030ee4", new Class[0], String.class);
        }

        Uri.Builder uriBuilder = new Uri.Builder();
        addUserAgentParams(uriBuilder);
        Uri uri = uriBuilder.build();
        // With a=1 and b set to "x y" this returns "a=1&b=x%20y". If nothing was appended the
        // query is null.
        return uri.getEncodedQuery();
    }
}
