package com.meituan.android.common.statistics;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Encrypts what the statistics SDK stores on the device (DES, Base64 text) with a key made from
 * the app's data name.
 */
public class DesCipher {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final byte[] key;

    public DesCipher(String seed) {
        byte[] raw = (seed == null ? "" : seed).getBytes(UTF8);
        key = new byte[8];
        for (int i = 0; i < raw.length; i++) {
            key[i % 8] ^= raw[i];
        }
    }

    public String encrypt(String plain) throws Exception {
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(UTF8)), Base64.NO_WRAP);
    }

    public String decrypt(String encrypted) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encrypted, Base64.NO_WRAP)), UTF8);
    }

    private Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)));
        return cipher;
    }
}
