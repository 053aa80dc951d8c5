package com.meituan.epassport.utils;

import android.text.TextUtils;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {

    private static final String HEX_CHARS = "0123456789ABCDEF";
    private static final String ALGORITHM = "AES";
    public static String appName = "Epassport";
    public static String tag = "AESUtil";

    /**
     * @param encKey 加密key
     * @param data   加密数据
     * @return 加密结果
     */
    public static String encrypt(String encKey, String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        byte[] key = deriveKey(encKey, 256).getEncoded();
        try {
            return bytesToHex(encryptBytes(key, data.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param encKey 加密key
     * @param enc    加密数据
     * @return 原文
     */
    public static String decrypt(String encKey, String enc) {
        String result = null;
        if (TextUtils.isEmpty(enc)) {
            return "";
        }
        byte[] key = deriveKey(encKey, 256).getEncoded();
        byte[] rawData = null;

        try {
            rawData = decryptBytes(key, hexToBytes(enc));
            result = new String(rawData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Generate a secret key from a plain password and a cipher size
     */
    private static SecretKey deriveKey(String password, int size) {
        byte[] tmp = ByteUtils.fitLength(password.getBytes(), size / 8);
        return new SecretKeySpec(tmp, ALGORITHM);
    }

    private static byte[] encryptBytes(byte[] key, byte[] rawData)
            throws Exception {
        SecretKeySpec keySpec = new SecretKeySpec(key, ALGORITHM);
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec);
        return cipher.doFinal(rawData);
    }

    private static byte[] decryptBytes(byte[] key, byte[] enc)
            throws Exception {
        SecretKeySpec keySpec = new SecretKeySpec(key, ALGORITHM);
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, keySpec);
        return cipher.doFinal(enc);
    }

    private static String toHexString(String s) {
        byte[] bytes = s.getBytes();
        return bytesToHex(bytes);
    }

    private static String hexToString(String s) {
        return new String(hexToBytes(s));
    }

    /**
     * Converts a hexadecimal string into a byte array equivalent of the string.
     *
     * @param hexstr Hexadecimal string.
     * @return Byte array equivalent of hex string.
     * @throws NumberFormatException
     */
    private static byte[] hexToBytes(String hexstr) throws NumberFormatException {
        byte[] bts = new byte[hexstr.length() / 2];
        for (int i = 0; i < bts.length; i++) {
            bts[i] = Integer.valueOf(hexstr.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return bts;
    }

    /**
     * Converts a byte array into a hexadecimal string.
     *
     * @param bts Byte array.
     * @return Hexadecimal string.
     */
    private static String bytesToHex(byte[] bts) {
        if (bts == null) {
            return "";
        }
        final StringBuffer sb = new StringBuffer(bts.length * 2);
        for (int i = 0; i < bts.length; i++) {
            appendHexByte(sb, bts[i]);
        }
        return sb.toString();
    }

    /**
     * 将一个byte值转换成两个hex字符并添加到buffer末尾
     *
     * @param buffer StringBuffer
     * @param b      byte
     */
    private static void appendHexByte(StringBuffer buffer, byte b) {
        buffer.append(HEX_CHARS.charAt((b >> 4) & 0x0f)).append(HEX_CHARS.charAt(b & 0x0f));
    }
}
