/*
 * Defines a minimal view of an HTTP response (URL, status code, reason phrase, body and header
 * list) and a mutable Builder that assembles one. The Builder can start empty or copy every field
 * of an existing RawResponse, with the headers rebuilt through Headers so they can be edited.
 * build() checks only the status code and returns a view backed by the builder itself.
 */
package com.sankuai.meituan.retrofit2.raw;

import android.support.annotation.Nullable;

import com.sankuai.meituan.retrofit2.Header;
import com.sankuai.meituan.retrofit2.Headers;
import com.sankuai.meituan.retrofit2.ResponseBody;

import java.util.List;

public interface RawResponse {
    String url();

    int code();

    String reason();

    ResponseBody body();

    @Nullable List<Header> headers();

    final class Builder {
        private String url;
        /**
         * -1 marks the code as unset; build() rejects any negative value, so code() must be
         * called, or a code copied in, before building.
         */
        private int code = -1;
        private String reason;
        private ResponseBody body;
        private Headers.Builder headersBuilder;

        public Builder() {
            headersBuilder = new Headers.Builder();
        }

        public Builder(RawResponse rawResponse) {
            this.url = rawResponse.url();
            this.code = rawResponse.code();
            this.reason = rawResponse.reason();
            this.body = rawResponse.body();
            // A null header list from the source becomes an empty builder, so headersBuilder is
            // never null after either constructor.
            if (rawResponse.headers() == null) {
                this.headersBuilder = new Headers.Builder();
            }
            else {
                this.headersBuilder = Headers.of(rawResponse.headers()).newBuilder();
            }
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder code(int code) {
            this.code = code;
            return this;
        }

        public Builder reason(String reason) {
            this.reason = reason;
            return this;
        }

        public Builder body(ResponseBody body) {
            this.body = body;
            return this;
        }

        public Builder header(String name, String value) {
            headersBuilder.set(name, value);
            return this;
        }

        public Builder headers(List<Header> headers) {
            // Replaces the whole header builder, discarding any header, addHeader or removeHeader
            // calls made before it.
            this.headersBuilder = Headers.of(headers).newBuilder();
            return this;
        }

        public Builder addHeader(String name, String value) {
            headersBuilder.add(name, value);
            return this;
        }

        public Builder removeHeader(String name) {
            headersBuilder.removeAll(name);
            return this;
        }

        public RawResponse build() {
            if (code < 0) throw new IllegalStateException("code < 0: " + code);
            // The anonymous class keeps a reference to this builder and reads its fields on every
            // call. Setter calls made after build() therefore show through the returned response,
            // and headers() rebuilds the list from headersBuilder each time it is called.
            return new RawResponse() {

                @Override
                public String url() {
                    return url;
                }

                @Override
                public int code() {
                    return code;
                }

                @Override
                public String reason() {
                    return reason;
                }

                @Override
                public ResponseBody body() {
                    return body;
                }

                @Nullable
                @Override
                public List<Header> headers() {
                    return headersBuilder.build().get();
                }
            };
        }
    }
}
