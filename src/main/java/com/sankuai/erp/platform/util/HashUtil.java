/*
 * Turns a string into the lowercase hex text of its SHA-512 digest: hashString encodes the text to
 * bytes, sha512 runs them through MessageDigest via digest, and toHex writes two hex characters
 * per digest byte. Every method first asks PatchProxy whether a replacement is registered on
 * changeQuickRedirect and, if so, returns that result instead of running its own body. Empty
 * input, empty digest input or a missing algorithm all end as an empty string rather than an
 * exception.
 */
package com.sankuai.erp.platform.util;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Lowercase hex characters indexed by a 4-bit value from 0 to 15.
     */
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public HashUtil() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], void.class);
        }
    }

    public static String hashString(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "", new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "", new Class[]{String.class}, String.class);
        }
        // Null or empty input returns "" without hashing.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // getBytes() uses the platform default charset, so the same text only gives the same hash
        // where that charset matches.
        return HashUtil.hashToHex(str.getBytes());
    }

    private static String hashToHex(byte[] in) {
        if (PatchProxy.isSupport(new Object[]{in}, null, changeQuickRedirect, true, "", new Class[]{byte[].class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{in}, null, changeQuickRedirect, true, "", new Class[]{byte[].class}, String.class);
        }
        byte[] out = HashUtil.sha512(in);
        return HashUtil.toHex(out);
    }

    public static byte[] sha512(byte[] value) {
        if (PatchProxy.isSupport(new Object[]{value}, null, changeQuickRedirect, true, "", new Class[]{byte[].class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{value}, null, changeQuickRedirect, true, "", new Class[]{byte[].class}, byte[].class);
        }

        return HashUtil.digest(value, "SHA512");
    }

    private static byte[] digest(byte[] value, String algorithm) {
        if (PatchProxy.isSupport(new Object[]{value, algorithm}, null, changeQuickRedirect, true, "", new Class[]{byte[].class, String.class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{value, algorithm}, null, changeQuickRedirect, true, "", new Class[]{byte[].class, String.class}, byte[].class);
        }
        // Stays null for a null or empty array and when the algorithm lookup throws; toHex then
        // turns null into "".
        byte[] dig = null;
        if (value != null && value.length > 0) {
            try {
                MessageDigest md = MessageDigest.getInstance(algorithm);
                md.update(value);
                dig = md.digest();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }

        return dig;
    }

    private static String toHex(byte[] bytes) {
        if (PatchProxy.isSupport(new Object[]{bytes}, null, changeQuickRedirect, true, "", new Class[]{byte[].class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{bytes}, null, changeQuickRedirect, true, "", new Class[]{byte[].class}, String.class);
        }
        if (bytes == null) {
            return "";
        }

        final int size = bytes.length;
        if (size <= 0) {
            return "";
        }

        // Two characters per byte: a 64-byte SHA-512 digest gives 128 characters.
        final char[] data = new char[size << 1];
        int idx = 0;
        for (int index = 0; index < size; index++) {
            // The 0x0F mask drops sign extension: byte 0xA3 is -93, -93 >> 4 is -6, -6 & 0x0F is
            // 10 ('a'), and -93 & 0x0F is 3, so the byte prints as "a3".
            data[idx++] = HEX_DIGITS[(bytes[index] >> 4) & 0x0F];
            data[idx++] = HEX_DIGITS[bytes[index] & 0x0F];
        }
        return new String(data);
    }
}
