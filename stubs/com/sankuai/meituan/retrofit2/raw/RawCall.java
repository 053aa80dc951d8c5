// Stand-in for the maker's networking fork (com.sankuai.meituan.retrofit2), which cannot be had:
// one HTTP exchange on the transport, and the factory that makes them.
package com.sankuai.meituan.retrofit2.raw;

import com.sankuai.meituan.retrofit2.Request;

import java.io.IOException;

public interface RawCall {
    Request request();

    RawResponse execute() throws IOException;

    void cancel();

    interface Factory {
        RawCall get(Request request);
    }
}
