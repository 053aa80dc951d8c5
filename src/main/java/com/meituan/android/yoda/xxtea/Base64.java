package com.meituan.android.yoda.xxtea;

/**
 * Base64 text of the cipher's bytes (standard alphabet, no line breaks).
 */
final class Base64 {

    private Base64() {
    }

    static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    static byte[] decode(String data) {
        return android.util.Base64.decode(data, android.util.Base64.NO_WRAP);
    }
}
