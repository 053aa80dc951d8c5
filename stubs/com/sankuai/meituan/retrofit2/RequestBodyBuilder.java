// Stand-in for the maker's networking fork (com.sankuai.meituan.retrofit2), which cannot be had:
// makes a request body of given bytes and content type.
package com.sankuai.meituan.retrofit2;

import java.io.IOException;
import java.io.OutputStream;

public final class RequestBodyBuilder {
    public static RequestBody build(final byte[] content, final String contentType) {
        return new RequestBody() {
            @Override
            public String contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                return content.length;
            }

            @Override
            public void writeTo(OutputStream out) throws IOException {
                out.write(content);
            }
        };
    }
}
