package com.meituan.android.common.candy;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * OkHttp 3 form of the signing interceptor: signs each request's URL (and, for POST and other
 * methods with a body, the body) with CandyUriFactory, version 1.1, and adds the headers the
 * signer asks for. A URL that can't be parsed goes out unsigned.
 */
public class CandyOkHttpInterceptor implements Interceptor {
    private final Context context;

    public CandyOkHttpInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Map<String, String> headers = new HashMap<>();
        HashMap<String, String> davcontentcoding = new HashMap<>();
        String userAgent = request.header("User-Agent");
        String contentType = "";
        if (request.body() != null && request.body().contentType() != null) {
            contentType = request.body().contentType().toString();
        }
        if (TextUtils.isEmpty(contentType)) {
            contentType = request.header("Content-Type");
        }
        for (int i = 0; i < request.headers().size(); i++) {
            davcontentcoding.put(request.headers().name(i), request.headers().value(i));
        }
        URI uri = null;
        try {
            URI original = new URI(request.url().toString());
            if (request.method().equalsIgnoreCase("get")) {
                uri = CandyUriFactory.buildUri(context, original, userAgent, contentType, headers, CandyVersion.Ver1_1, null);
            } else {
                byte[] bodyBytes = null;
                if (request.body() != null && (request.method().equalsIgnoreCase("post") || request.body().contentLength() != 0)) {
                    Buffer buffer = new Buffer();
                    request.body().writeTo(buffer);
                    bodyBytes = buffer.readByteArray();
                }
                if (request.method().equalsIgnoreCase("post")) {
                    uri = CandyUriFactory.buildUri(context, original, bodyBytes, userAgent, contentType, headers,
                            davcontentcoding, CandyVersion.Ver1_1, null);
                } else {
                    uri = CandyUriFactory.buildUri(context, original, bodyBytes, userAgent, contentType, headers,
                            request.method(), davcontentcoding, CandyVersion.Ver1_1, null);
                }
            }
        } catch (URISyntaxException e) {
            uri = null;
        }
        if (uri == null) {
            return chain.proceed(request);
        }
        Request.Builder builder = request.newBuilder().url(uri.toASCIIString());
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        return chain.proceed(builder.build());
    }
}
