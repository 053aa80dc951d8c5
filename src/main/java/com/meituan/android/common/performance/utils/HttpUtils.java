package com.meituan.android.common.performance.utils;

import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Upload helpers: the switch for sending large reports uncompressed, and gzip of a report text.
 */
public class HttpUtils {
    private static volatile boolean enabled = false;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * The text's bytes in the given charset (UTF-8 when null), gzipped; null when that fails.
     */
    public static byte[] gzipCompress(String text, String charset) {
        if (text == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            gzip.write(text.getBytes(charset == null ? "UTF-8" : charset));
            gzip.close();
            return out.toByteArray();
        } catch (Exception e) {
            Logger.error("HttpUtils", "gzip failed: " + e.getMessage(), e);
            return null;
        }
    }
}
