/*
 * Converts between byte arrays and hexadecimal text. bytesToHexSpaced writes uppercase pairs each
 * followed by a space, bytesToHex writes lowercase pairs with no separator, and hexToBytes reads
 * pairs in either case back into bytes, with hexCharToByte mapping each digit to its value. The
 * conversions are independent and share no state apart from the fixed digit table.
 */
package com.sankuai.erp.printlib.print.Util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Locale;

public class HexUtil {

    public static ChangeQuickRedirect redirector;
    /**
     * Uppercase digit table indexed by a nibble value from 0 to 15.
     */
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public HexUtil() {
        if (!PatchProxy.isSupportConstructor(new Object[0], this, redirector, false, "1655d7eb44dc005229ea3cc9294a8935", new Class[0], Void.TYPE)) {
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, redirector, false, "1655d7eb44dc005229ea3cc9294a8935", new Class[0], Void.TYPE);
    }

    public static String bytesToHexSpaced(byte[] bytes) {
        if (PatchProxy.isSupport(new Object[]{bytes}, null, redirector, true, "14387bf76a7f2906c6e6a034819a58da", new Class[]{byte[].class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{bytes}, null, redirector, true, "14387bf76a7f2906c6e6a034819a58da", new Class[]{byte[].class}, String.class);
        } else if (bytes == null || bytes.length == 0) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 255 first stops sign extension: for b = -1 a plain b >> 4 is -1, an
                // invalid index, while 255 >> 4 is 15.
                sb.append(HEX_DIGITS[(b & 255) >> 4]);
                sb.append(HEX_DIGITS[b & 15]);
                // Every byte, including the last, is followed by a space, so {0x0A, 0xFF} gives
                // "0A FF ".
                sb.append(" ");
            }
            return sb.toString();
        }
    }

    private static byte hexCharToByte(char c) {
        if (PatchProxy.isSupport(new Object[]{new Character(c)}, null, redirector, true, "aacceed66a1b255d995cbfd5cddf7310", new Class[]{Character.TYPE}, Byte.TYPE)) {
            return ((Byte) PatchProxy.accessDispatch(new Object[]{new Character(c)}, null, redirector, true, "aacceed66a1b255d995cbfd5cddf7310", new Class[]{Character.TYPE}, Byte.TYPE)).byteValue();
        }
        // Looks the character up in the uppercase digit string, so 'A' gives 10; hexToBytes
        // uppercases its input before calling this.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    public static String bytesToHex(byte[] bytes) {
        if (PatchProxy.isSupport(new Object[]{bytes}, null, redirector, true, "a383441aa29fe6a1c5bb51c415b4d73b", new Class[]{byte[].class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{bytes}, null, redirector, true, "a383441aa29fe6a1c5bb51c415b4d73b", new Class[]{byte[].class}, String.class);
        }
        // A null array throws NullPointerException when bytes.length is read.
        String str = "";
        for (int i = 0; i < bytes.length; i++) {
            // Masking to 0..255 avoids a negative int, whose hex form would be eight digits;
            // toHexString is lowercase, so 0xAB gives "ab".
            String hexString = Integer.toHexString(bytes[i] & 255);
            // Single-digit results are left-padded, so 0x05 becomes "05" and each byte takes
            // exactly two characters.
            if (hexString.length() == 1) {
                hexString = '0' + hexString;
            }
            str = str + hexString;
        }
        return str;
    }

    public static byte[] hexToBytes(String str) {
        byte[] bytes;
        if (PatchProxy.isSupport(new Object[]{str}, null, redirector, true, "fc7387a0a7a1adff0339921b738c065f", new Class[]{String.class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{str}, null, redirector, true, "fc7387a0a7a1adff0339921b738c065f", new Class[]{String.class}, byte[].class);
        } else if (str == null || str.equals("")) {
            // null or empty input yields a one-element array holding 0, not an empty array.
            return new byte[]{0};
        } else {
            String upperCase = str.toUpperCase(Locale.ENGLISH);
            // Integer division means the last character of an odd-length string is not read, so
            // "ABC" gives the single byte 0xAB.
            int length = upperCase.length() / 2;
            char[] charArray = upperCase.toCharArray();
            bytes = new byte[length];
            int i = 0;
            while (i < length) {
                int charIndex = i * 2;
                // The first character of each pair is the high nibble: "0aFF" becomes "0AFF" and
                // then the bytes 0x0A and 0xFF.
                bytes[i] = (byte) ((hexCharToByte(charArray[charIndex + 1]) | (hexCharToByte(charArray[charIndex]) << 4)) & 255);
                i++;
            }
            return bytes;
        }
    }

    /**
     * Valid positions are 1 to 8; any other value throws AssertionError, even with assertions
     * disabled. Example: b = 0x05, position = 3 gives (5 >> 2) & 1 = 1, so the result is true.
     */
    public static boolean isBitSet(byte b, int position) {
        boolean isSet = true;
        if (PatchProxy.isSupport(new Object[]{new Byte(b), new Integer(position)}, null, redirector, true, "b2927174b7c61b43613cbb538ead47e9", new Class[]{Byte.TYPE, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Byte(b), new Integer(position)}, null, redirector, true, "b2927174b7c61b43613cbb538ead47e9", new Class[]{Byte.TYPE, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (position <= 0 || position >= 9) {
            throw new AssertionError("弄啥嘞,位数!!");
        } else {
            // position is a 1-based bit position
            if (((b >> (position + -1)) & 1) != 1) {
                isSet = false;
            }
            return isSet;
        }
    }
}
