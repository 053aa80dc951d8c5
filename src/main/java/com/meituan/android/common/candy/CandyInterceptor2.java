/*
 * Signs outgoing retrofit2 requests by replacing their URL with one that CandyUriFactory has
 * extended with signature query parameters, using CandyVersion.Ver1_1. The interceptor gathers the
 * user agent, the content type and a copy of every header, then picks a factory overload by HTTP
 * method: POST sends the whole body, GET sends none, and other methods send the body only when its
 * length is positive. Headers the factory puts into the shared map are added to the rebuilt
 * request. When no signed URI comes back, the request goes on with its URL unchanged.
 */
package com.meituan.android.common.candy;

import android.content.Context;
import android.text.TextUtils;

import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

public class CandyInterceptor2 implements Interceptor {
    private final Context context;

    public CandyInterceptor2(Context context) {
        this.context = context;
    }

    @Override
    public RawResponse intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Starts empty; the factory fills it (for example with mtgdid), and every entry is added
        // to the outgoing request once the URL is replaced.
        Map<String, String> headers = new HashMap<>();
        // Receives a copy of the request headers; the preprocessor looks in it for a gzip
        // Content-Encoding before it treats a form body as signable parameters.
        HashMap<String, String> davcontentcoding = new HashMap<>();
        URI uri = null;
        String userAgent = request.header("User-Agent");
        String contentType = "";
        // The body's own content type wins; the Content-Type header is only a fallback, and
        // contentType can still end up null when both are missing.
        if (request.body() != null && request.body().contentType() != null) {
            contentType = request.body().contentType();
        }
        if (TextUtils.isEmpty(contentType)) {
            contentType = request.header("Content-Type");
        }
        // Must run before the body is read, since the header copy is what the factory sees as
        // davcontentcoding.
        copyHeaders(davcontentcoding, request);

        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            if (request.method().equalsIgnoreCase("post")) {
                byteArrayOutputStream = new ByteArrayOutputStream();
                // The whole POST body is buffered in memory so its bytes can be signed; a POST
                // with a null body fails here.
                request.body().writeTo(byteArrayOutputStream);
                byte[] bodyBytes = byteArrayOutputStream.toByteArray();
                // The user agent fills the factory's contentType slot, which the preprocessor
                // hashes into __skua, and contentType fills the encoding slot used for the
                // form-urlencoded check.
                uri = CandyUriFactory.buildUri(context, new URI(request.url()), bodyBytes, userAgent,
                        contentType, headers, davcontentcoding, CandyVersion.Ver1_1, null);
                request = request.newBuilder().build();
            } else if (request.method().equalsIgnoreCase("get")) {
                uri = CandyUriFactory.buildUri(context, new URI(request.url()),
                        userAgent, contentType, headers, CandyVersion.Ver1_1, null);
            } else {
                byte[] bodyBytes = null;
                // A contentLength of 0 or -1 (unknown) leaves bodyBytes null, so that body does
                // not take part in the signature.
                if (request.body() != null && request.body().contentLength() > 0) {
                    byteArrayOutputStream = new ByteArrayOutputStream();
                    request.body().writeTo(byteArrayOutputStream);
                    bodyBytes = byteArrayOutputStream.toByteArray();
                }
                uri = CandyUriFactory.buildUri(context, new URI(request.url()), bodyBytes, userAgent,
                        contentType, headers, request.method(), davcontentcoding, CandyVersion.Ver1_1, null);
            }
        } catch (URISyntaxException e) {
        } finally {
            if (byteArrayOutputStream != null) {
                byteArrayOutputStream.close();
            }
        }

        // uri stays null when the request URL fails to parse as a java.net.URI (the exception is
        // swallowed) or when the factory could not sign.
        if (uri == null) {
            return chain.proceed(request);
        } else {
            // toASCIIString percent-encodes any non-ASCII characters in the signed URI before it
            // becomes the request URL.
            Request.Builder requestBuilder = request.newBuilder().url(uri.toASCIIString());
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                requestBuilder.addHeader(entry.getKey(), entry.getValue());
            }
            request = requestBuilder.build();
            return chain.proceed(request);
        }
    }

    /**
     * Flattens the header list into a map; when a name repeats, the later value replaces the
     * earlier one.
     */
    private void copyHeaders(Map<String, String> to, Request from) {
        int count = from.headers().size();
        for (int i = 0; i < count; i++) {
            to.put(from.headers().get(i).getName(), from.headers().get(i).getValue());
        }
    }
}
