/*
 * Encrypts and decrypts strings with DES in CBC mode and PKCS5 padding, carrying the ciphertext as
 * Base64 text. Each public direction builds a DES key from the key string and hands the DESKeySpec
 * to a private cipher method, which reuses the spec's key bytes as the IV. Errors print a stack
 * trace rather than throw. decryptToBytes then returns null, which decrypt turns into an empty
 * string.
 */
package com.meituan.android.common.kitefly.utils;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class Encryptor {

    private static final String TRANSFORMATION = "DES/CBC/PKCS5Padding";

    /**
     * 进行des加密算法
     */
    public static String encrypt(final String data, final String key){
        SecretKey deskey = null;
        DESKeySpec spec = null;
        String result = null;
        try {
            // DESKeySpec uses the first 8 bytes of the key in the platform charset and throws for
            // fewer. The catch then leaves deskey and spec null, so the cipher step below fails as
            // well.
            spec = new DESKeySpec(key.getBytes());
            SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("DES");
            deskey = keyfactory.generateSecret(spec);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Plaintext goes in as UTF-8. Base64.DEFAULT output can contain line breaks, and any
            // exception here sets the result to the empty string.
            result = Base64.encodeToString(doEncrypt(data.getBytes("UTF8"), deskey, spec), Base64.DEFAULT);
        }
        catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    private static byte[] doEncrypt(final byte[] data, final Key key, final DESKeySpec spec){
        byte[] rt = null;
        try {
            Cipher ci = Cipher.getInstance(TRANSFORMATION);
            // The IV is the spec's 8 key bytes, so decrypting needs the same key string, from
            // which doDecrypt builds the same IV.
            IvParameterSpec iv = new IvParameterSpec(spec.getKey());
            ci.init(Cipher.ENCRYPT_MODE, key, iv);
            rt = ci.doFinal(data);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return rt;
    }

    /**
     * 进行des解密算法
     */
    public static String decrypt(final String cryptData, final String key){
        byte[] bytes = decryptToBytes(cryptData, key);
        // new String decodes with the platform default charset, while encrypt encoded the
        // plaintext as UTF-8.
        return bytes == null ? "" : new String(bytes);
    }

    /**
     * 进行des解密算法
     * @return data bytes.
     */
    public static byte[] decryptToBytes(final String cryptData, final String key){
        SecretKey deskey = null;
        DESKeySpec spec = null;
        byte[] result = null;
        try {
            spec = new DESKeySpec(key.getBytes());
            SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("DES");
            deskey = keyfactory.generateSecret(spec);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try {
            result = doDecrypt(Base64.decode(cryptData.getBytes("UTF-8"), Base64.DEFAULT), deskey, spec);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static byte[] doDecrypt(final byte[] cryptData, final Key key, final DESKeySpec spec){
        byte[] rt = null;
        try {
            Cipher ci = Cipher.getInstance(TRANSFORMATION);
            IvParameterSpec iv = new IvParameterSpec(spec.getKey());
            ci.init(Cipher.DECRYPT_MODE, key, iv);
            rt = ci.doFinal(cryptData);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return rt;
    }
}
