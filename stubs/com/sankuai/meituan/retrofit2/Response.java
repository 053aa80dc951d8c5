// Stand-in for the maker's networking fork (com.sankuai.meituan.retrofit2), which cannot be had:
// a typed response: status, message, url, headers and the converted body.
package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.util.List;

public final class Response<T> {
    private final RawResponse raw;
    private final T body;
    private final ResponseBody errorBody;

    Response(RawResponse raw, T body, ResponseBody errorBody) {
        this.raw = raw;
        this.body = body;
        this.errorBody = errorBody;
    }

    public int code() {
        return raw.code();
    }

    public String message() {
        return raw.reason();
    }

    public String url() {
        return raw.url();
    }

    public List<Header> headers() {
        return raw.headers();
    }

    public boolean isSuccessful() {
        return raw.code() >= 200 && raw.code() < 300;
    }

    public T body() {
        return body;
    }

    public ResponseBody errorBody() {
        return errorBody;
    }

    public RawResponse raw() {
        return raw;
    }
}
