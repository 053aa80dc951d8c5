package com.meituan.android.common.statistics.utils;

/**
 * Encrypts the quick report config the SDK stores on the device; null or unreadable input gives
 * null.
 */
public final class DesCipher {
    private static final com.meituan.android.common.statistics.DesCipher CIPHER =
            new com.meituan.android.common.statistics.DesCipher("quick_report");

    private DesCipher() {
    }

    public static String encrypt(String plain) {
        try {
            return plain == null ? null : CIPHER.encrypt(plain);
        } catch (Exception e) {
            return null;
        }
    }

    public static String decrypt(String encrypted) {
        try {
            return encrypted == null ? null : CIPHER.decrypt(encrypted);
        } catch (Exception e) {
            return null;
        }
    }
}
