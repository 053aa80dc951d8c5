// Stand-in for the maker's networking fork (com.sankuai.meituan.retrofit2), which cannot be had:
// a response body read as a stream, bytes or text.
package com.sankuai.meituan.retrofit2;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public abstract class ResponseBody implements Closeable {
    public abstract String contentType();

    public abstract long contentLength();

    public abstract InputStream source();

    public final byte[] bytes() throws IOException {
        InputStream in = source();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    public final String string() throws IOException {
        return new String(bytes(), Charset.forName("UTF-8"));
    }

    @Override
    public void close() {
        try {
            source().close();
        } catch (IOException ignored) {
            // already closed
        }
    }
}
