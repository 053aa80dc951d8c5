package com.meituan.metrics.util;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.zip.GZIPOutputStream;

/**
 * Gzips a string's UTF-8 bytes for an upload sent with "Content-Encoding: gzip".
 */
public class StringCompressor {

    /**
     * Null for null input or when compressing fails.
     */
    public static byte[] compress(String text) {
        if (text == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            gzip.write(text.getBytes(Charset.forName("UTF-8")));
            gzip.close();
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }
}
