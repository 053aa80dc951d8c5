/*
 * Checks whether a package is signed with one of a fixed set of allowed certificates. getSign
 * reads the package's first non-null signature via PackageManager, and checkSign hashes it and
 * looks up the MD5 hex string in the allowed list. Failures in either step are reported to the
 * event log, and checkSign then returns false.
 */
package com.meituan.uuid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class PackageSignatureChecker {

    /**
     * 允许的签名MD5
     */
    private static final List<String> SIGN_MD5S = Arrays.asList(
            "69898dff4a7be36cf36a49cf9970d19a",
            "e5c418104f3e3e404b254ebcd484bc8a",
            "70e6aa01811e50d4f114125e9a0e09d9",
            "c5004af5f0b10acbcb031e9e61df2fd8"
    );

    PackageSignatureChecker() {
    }

    @SuppressLint("PackageManagerGetSignatures")
    static byte[] getSign(Context context, String packageName) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            int len = packageInfo.signatures.length;
            for (int i = 0; i < len; i++) {
                byte[] signature = packageInfo.signatures[i].toByteArray();
                if (signature != null)
                    return signature;
            }
        } catch (PackageManager.NameNotFoundException e) {
            UUIDHelper.getInstance().getEventLogProvider().throwableReport(e);
        }
        return null;
    }

    static boolean checkSign(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }

        try {
            // A null result here makes new String throw, which the catch turns into false; the
            // bytes are decoded with the default charset before hashing.
            byte[] sign = getSign(context, packageName);
            String stringMd5 = TomDigest.getStringMd5(new String(sign));
            // Exact string match, so the hash text must use the same case as the list entries.
            return SIGN_MD5S.contains(stringMd5);

        } catch (Exception e) {
            UUIDHelper.getInstance().getEventLogProvider().throwableReport(e);
        }

        return false;
    }

}
