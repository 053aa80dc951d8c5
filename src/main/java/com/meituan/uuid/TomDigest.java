package com.meituan.uuid;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class TomDigest {
    /** Lower-case hex MD5 of the string's UTF-8 bytes. */
    public static String getStringMd5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
        StringBuilder sb = new StringBuilder(32);
        for (byte b : digest) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
