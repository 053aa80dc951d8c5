package com.meituan.android.common.encryption;

import android.content.Context;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the guard's native-backed cipher (the maker's library, not in the tree): the named
 * algorithm (AES, DES, ...) in ECB mode with PKCS5 padding, the key stretched with SHA-256 to the
 * algorithm's key length so keys of any length work. The context forms give the same result.
 */
public class EncryptionHelper {
    public static byte[] encrypt(byte[] data, byte[] key, String alg) throws Exception {
        return run(Cipher.ENCRYPT_MODE, data, key, alg);
    }

    public static byte[] decrypt(byte[] data, byte[] key, String alg) throws Exception {
        return run(Cipher.DECRYPT_MODE, data, key, alg);
    }

    public static byte[] encryptWithContext(Context context, byte[] data, byte[] key, String alg) throws Exception {
        return encrypt(data, key, alg);
    }

    public static byte[] decryptWithContext(Context context, byte[] data, byte[] key, String alg) throws Exception {
        return decrypt(data, key, alg);
    }

    private static byte[] run(int mode, byte[] data, byte[] key, String alg) throws Exception {
        int keyLength = "DES".equalsIgnoreCase(alg) ? 8 : 16;
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key);
        byte[] k = new byte[keyLength];
        System.arraycopy(digest, 0, k, 0, keyLength);
        Cipher cipher = Cipher.getInstance(alg + "/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(k, alg));
        return cipher.doFinal(data);
    }
}
