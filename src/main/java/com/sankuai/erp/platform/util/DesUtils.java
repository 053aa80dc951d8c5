/*
 * Encrypts strings to bytes and back with DES in CBC mode with PKCS5 padding. The key is built
 * from the caller's string and the IV comes from the fixed iv constant. encrypt and decrypt build
 * the key, IV and Cipher the same way and differ only in cipher mode, so encrypted bytes turn back
 * into the original text only with the same key string. Both catch every exception and return
 * null, and each passes a generator from createSecureRandom to Cipher.init. Each method first lets
 * PatchProxy return a replacement result when changeQuickRedirect supplies one.
 */
package com.sankuai.erp.platform.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String algorithm = "DES";
    private static final String transformation = "DES/CBC/PKCS5Padding";
    /**
     * Its bytes serve as the CBC IV, which DES requires to be 8 bytes long. Because the IV never
     * changes, the same content and key always give the same ciphertext.
     */
    private static final String iv = "mterppos";

    public DesUtils() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "581470b8a33db44ae45dccfa1cd6938d", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "581470b8a33db44ae45dccfa1cd6938d", new Class[0], Void.TYPE);
        }
    }

    /**
     * Padding rounds the output up to the next multiple of 8 bytes, so 5 content bytes give 8 and
     * 8 give 16. Only the first 8 bytes of the key string are used, and content and key bytes come
     * from the platform default charset. Any failure returns null, for example a null argument or
     * a key shorter than 8 bytes, which DESKeySpec rejects.
     */
    public static byte[] encrypt(String content, String secretKey) {
        if (PatchProxy.isSupport(new Object[]{content, secretKey}, null, changeQuickRedirect, true, "c926b0898ee3891b0454083256c2ee27", new Class[]{String.class, String.class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{content, secretKey}, null, changeQuickRedirect, true, "c926b0898ee3891b0454083256c2ee27", new Class[]{String.class, String.class}, byte[].class);
        }
        byte[] encryptedText = null;
        try {
            SecureRandom sr = createSecureRandom();
            // 为我们选择的DES算法生成一个KeySpec
            DESKeySpec dks = new DESKeySpec(secretKey.getBytes());
            SecretKey key = SecretKeyFactory.getInstance(algorithm).generateSecret(dks);
            // 采用CBC算法
            IvParameterSpec param = new IvParameterSpec(iv.getBytes());
            // 加密用的Cipher对象
            Cipher cipher = Cipher.getInstance(transformation);
            // 初始化
            cipher.init(Cipher.ENCRYPT_MODE, key, param, sr);
            // 加密
            encryptedText = cipher.doFinal(content.getBytes());
        } catch (Exception e) {
            encryptedText = null;
        }

        return encryptedText;
    }

    /**
     * Reverses encrypt with the same key and IV, then decodes the plaintext with the default
     * charset. Null arguments, input whose length is not a multiple of 8, or any other decryption
     * failure end in the catch and return null rather than an empty string.
     */
    public static String decrypt(byte[] encryptedText, String secretKey) {
        if (PatchProxy.isSupport(new Object[]{encryptedText, secretKey}, null, changeQuickRedirect, true, "ae352862faee3947360d8bf404230587", new Class[]{byte[].class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{encryptedText, secretKey}, null, changeQuickRedirect, true, "ae352862faee3947360d8bf404230587", new Class[]{byte[].class, String.class}, String.class);
        }
        String result = "";
        try {
            SecureRandom sr = createSecureRandom();
            // 为我们选择的DES算法生成一个KeySpec
            DESKeySpec dks = new DESKeySpec(secretKey.getBytes());
            SecretKey key = SecretKeyFactory.getInstance(algorithm).generateSecret(dks);
            // 采用CBC算法
            IvParameterSpec param = new IvParameterSpec(iv.getBytes());
            // 解密用的Cipher对象
            Cipher cipher = Cipher.getInstance(transformation);
            // 初始化
            cipher.init(Cipher.DECRYPT_MODE, key, param, sr);
            // 解密
            result = new String(cipher.doFinal(encryptedText));
        } catch (Exception e) {
            result = null;
        }

        return result;
    }

    /**
     * Prefers SHA1PRNG from the provider named Crypto, then falls back to the default provider's
     * SHA1PRNG. Returns null if both lookups throw, since each failure is swallowed.
     */
    private static SecureRandom createSecureRandom() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8d7090acf1a587aaa97aa7151747b8d4", new Class[0], SecureRandom.class)) {
            return (SecureRandom) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8d7090acf1a587aaa97aa7151747b8d4", new Class[0], SecureRandom.class);
        }
        SecureRandom sr = null;
        try {
            sr = SecureRandom.getInstance("SHA1PRNG", "Crypto");
        } catch (Exception e) {

        }
        if (sr == null) {
            try {
                sr = SecureRandom.getInstance("SHA1PRNG");
            } catch (Exception e) {

            }
        }

        return sr;
    }
}
