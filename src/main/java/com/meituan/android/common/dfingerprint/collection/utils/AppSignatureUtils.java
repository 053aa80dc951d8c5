package com.meituan.android.common.dfingerprint.collection.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;

public class AppSignatureUtils {
    /** SHA-1 of the app's first signing certificate, Base64; empty when it cannot be read. */
    public static String getDigest(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(signatures[0].toByteArray());
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /** A fixed number of bits, the first in the high bit of bytes[0]. */
    public static class BitArray {
        public final byte[] bytes;

        public BitArray(int size) {
            bytes = new byte[(size + 7) / 8];
        }

        public void set(int index) {
            bytes[index / 8] |= (byte) (0x80 >>> (index % 8));
        }
    }
}
