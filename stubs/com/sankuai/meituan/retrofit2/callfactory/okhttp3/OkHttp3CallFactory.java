// Stand-in for the maker's networking fork (com.sankuai.meituan.retrofit2), which cannot be had:
// runs each raw call on an OkHttp 3 client.
package com.sankuai.meituan.retrofit2.callfactory.okhttp3;

import com.sankuai.meituan.retrofit2.Header;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okio.BufferedSink;

public final class OkHttp3CallFactory implements RawCall.Factory {

    private final OkHttpClient client;

    private OkHttp3CallFactory(OkHttpClient client) {
        this.client = client;
    }

    public static OkHttp3CallFactory create(OkHttpClient client) {
        return new OkHttp3CallFactory(client);
    }

    @Override
    public RawCall get(final Request request) {
        final okhttp3.Call call = client.newCall(toOkHttp(request));
        return new RawCall() {
            @Override
            public Request request() {
                return request;
            }

            @Override
            public RawResponse execute() throws IOException {
                return fromOkHttp(call.execute());
            }

            @Override
            public void cancel() {
                call.cancel();
            }
        };
    }

    private static okhttp3.Request toOkHttp(Request request) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.url());
        for (Header header : request.headers()) {
            builder.addHeader(header.getName(), header.getValue());
        }
        final RequestBody body = request.body();
        okhttp3.RequestBody okBody = null;
        if (body != null) {
            okBody = new okhttp3.RequestBody() {
                @Override
                public MediaType contentType() {
                    return body.contentType() == null ? null : MediaType.parse(body.contentType());
                }

                @Override
                public long contentLength() {
                    return body.contentLength();
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    body.writeTo(sink.outputStream());
                }
            };
        } else if ("POST".equals(request.method()) || "PUT".equals(request.method())) {
            okBody = okhttp3.RequestBody.create(null, new byte[0]);
        }
        return builder.method(request.method(), okBody).build();
    }

    private static RawResponse fromOkHttp(okhttp3.Response response) {
        final okhttp3.ResponseBody okBody = response.body();
        RawResponse.Builder builder = new RawResponse.Builder()
                .url(response.request().url().toString())
                .code(response.code())
                .reason(response.message());
        for (int i = 0; i < response.headers().size(); i++) {
            builder.addHeader(response.headers().name(i), response.headers().value(i));
        }
        if (okBody != null) {
            builder.body(new ResponseBody() {
                @Override
                public String contentType() {
                    return okBody.contentType() == null ? null : okBody.contentType().toString();
                }

                @Override
                public long contentLength() {
                    return okBody.contentLength();
                }

                @Override
                public InputStream source() {
                    return okBody.byteStream();
                }
            });
        }
        return builder.build();
    }
}
