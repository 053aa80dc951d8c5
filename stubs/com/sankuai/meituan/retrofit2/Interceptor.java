// Stand-in for the maker's networking fork (com.sankuai.meituan.retrofit2), which cannot be had:
// a hook that sees, and may replace, each request and response.
package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;

public interface Interceptor {
    RawResponse intercept(Chain chain) throws IOException;

    interface Chain {
        Request request();

        RawResponse proceed(Request request) throws IOException;
    }
}
