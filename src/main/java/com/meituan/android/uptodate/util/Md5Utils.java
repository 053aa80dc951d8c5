/*
 * Computes MD5 digests of a byte array or of a whole file's contents, either as the raw 16 bytes
 * or as a 32-character lowercase hex string. Both hex methods convert each digest byte into two
 * characters through the same nibble table. Any exception leaves the result null, including a null
 * input array.
 */
package com.meituan.android.uptodate.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public final class Md5Utils {
    /**
     * Chunk size for reading files in md5Hex(File).
     */
    private static final int BUFFER_SIZE = 8192;

    public static final String md5Hex(byte[] message) {
        final char hexDigits[] = { '0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
        String digest = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");

            md.update(message);
            byte[] md5 = md.digest();
            int j = md5.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md5[i];
                // The byte is widened to int with its sign, so the mask keeps only the needed
                // nibble. For example, byte -89 (0xA7) becomes 0xFFFFFFA7, and >>> 4 & 0xf gives
                // 10 ('a') while & 0xf gives 7 ('7').
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            digest = new String(str);
        } catch (Exception e) {
        }
        // Null when the digest could not be computed, for example when message is null.
        return digest;
    }

    public static final byte[] md5Bytes(byte[] message) {
        byte[] digest = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(message);
            digest = md.digest();
        } catch (Exception e) {
        }
        return digest;
    }

    public static final String md5Hex(File file) {
        final char hexDigits[] = {'0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        String digest = null;
        InputStream is = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            is = new FileInputStream(file);
            byte[] buffer = new byte[BUFFER_SIZE];
            // The file is fed to the digest in chunks of up to 8192 bytes until read returns -1,
            // so the file is never held in memory whole.
            int read = is.read(buffer, 0, BUFFER_SIZE);
            while (read > -1) {
                md.update(buffer, 0, read);
                read = is.read(buffer, 0, BUFFER_SIZE);
            }
            byte[] md5 = md.digest();
            int j = md5.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md5[i];
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            digest = new String(str);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed on every path, and a failing close is ignored so it cannot
            // replace the digest.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
        return digest;
    }
}
