package com.meituan.epassport.utils;

/**
 * Byte array helpers for the SDK's local encryption.
 */
public class ByteUtils {

    /**
     * Cuts src to length bytes, or pads it with zero bytes up to length.
     */
    public static byte[] fitLength(byte[] src, int length) {
        byte[] out = new byte[length];
        System.arraycopy(src, 0, out, 0, Math.min(src.length, length));
        return out;
    }
}
