package com.meituan.android.yoda.model.behavior.tool;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.Deflater;

/**
 * Packs the behaviour token: deflate, then Base64 (no wrap). buildEncryptedQuery signs the request
 * parameters (sorted "k=v&..." query, SHA-1 in hex).
 */
public final class DeflateEncoder {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private DeflateEncoder() {
    }

    public static String compressAndEncrypt(String text) {
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
        deflater.setInput(text.getBytes(UTF_8));
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static String buildEncryptedQuery(Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(query.toString().getBytes(UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
