// Stand-in for the maker's networking fork (com.sankuai.meituan.retrofit2), which cannot be had:
// a request body: its content type and bytes.
package com.sankuai.meituan.retrofit2;

import java.io.IOException;
import java.io.OutputStream;

public abstract class RequestBody {
    public abstract String contentType();

    public long contentLength() {
        return -1;
    }

    public abstract void writeTo(OutputStream out) throws IOException;
}
