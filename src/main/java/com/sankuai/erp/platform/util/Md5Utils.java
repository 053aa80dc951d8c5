/*
 * Computes the MD5 digest of a string's UTF-8 bytes and returns it as lowercase hexadecimal text.
 * If MD5 or UTF-8 is not available, the failure is logged and rethrown as a plain Exception with a
 * short message, so callers must handle the checked Exception.
 */
package com.sankuai.erp.platform.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@Deprecated
public class Md5Utils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Md5Utils() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "980c0a8964c1468b9deecc0084afe7b6", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "980c0a8964c1468b9deecc0084afe7b6", new Class[0], Void.TYPE);
        }
    }

    @Deprecated
    public static String md5(String string) throws Exception {
        // When PatchProxy reports support for this call, its dispatched result is returned instead
        // of running the body below.
        if (PatchProxy.isSupport(new Object[]{string}, null, changeQuickRedirect, true, "e56c140a9b3b732a5be38a7d9419c93c", new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{string}, null, changeQuickRedirect, true, "e56c140a9b3b732a5be38a7d9419c93c", new Class[]{String.class}, String.class);
        }
        byte[] hash;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            hash = digest.digest(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            ErpLog.error("MD5 not support", e);
            throw new Exception("MD5 not support");
        } catch (UnsupportedEncodingException e) {
            ErpLog.error("UTF-8 not support", e);
            throw new Exception("UTF-8 not support");
        }

        // Each byte becomes two hex digits. Masking with 0xFF makes the byte unsigned, and values
        // under 0x10 get a leading zero, so byte 5 gives "05" and byte -1 gives "ff". A 16-byte
        // digest therefore yields 32 characters.
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            if ((b & 0xFF) < 0x10) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(b & 0xFF));
        }

        return hex.toString();
    }

}
