// Stand-in for the maker's networking fork (com.sankuai.meituan.retrofit2), which cannot be had:
// a response whose status is not 2xx.
package com.sankuai.meituan.retrofit2.exception;

import com.sankuai.meituan.retrofit2.Response;

public class HttpException extends RuntimeException {
    private final int code;
    private final String message;

    public HttpException(Response<?> response) {
        super("HTTP " + response.code() + " " + response.message());
        this.code = response.code();
        this.message = response.message();
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }
}
