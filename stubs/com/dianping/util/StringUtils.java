package com.dianping.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

/**
 * Stand-in for the maker's string helpers (not public, not in the tree): gzip of a string, for
 * the crash report upload.
 */
public class StringUtils {
    /** The string's bytes in the given charset (UTF-8 when null), gzipped; null if that fails. */
    public static byte[] gzipCompress(String content, String charset) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(content.getBytes(charset == null ? "UTF-8" : charset));
        } catch (IOException e) {
            return null;
        }
        return bytes.toByteArray();
    }
}
