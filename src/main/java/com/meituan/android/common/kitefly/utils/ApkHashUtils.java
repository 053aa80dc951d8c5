/*
 * Supplies the first line of the app's asset file robust.apkhash, read once and kept in a static
 * field. A null context, a missing asset or a read failure yields an empty string.
 */
package com.meituan.android.common.kitefly.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ApkHashUtils {

    public static String getApkHash(Context context) {
        // Only a non-empty value is kept. An empty or null result is read again on the next call;
        // an empty asset makes readLine return null.
        if (TextUtils.isEmpty(apkHash)) {
            apkHash = readApkHash(context);
        }
        return apkHash;
    }

    private static String apkHash;
    private static String readApkHash(Context context) {
        if (context == null) {
            return "";
        }

        try {
            return readAssetLine(context, APK_HASH_FILE_NAME);
        } catch (Throwable e) {

        }

        return "";
    }

    private static String readAssetLine(Context context, String filename) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(
                    new InputStreamReader(context.getAssets().open(filename)));
            return reader.readLine();
        } catch (IOException e) {
            return "";
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
    }

    private static final String APK_HASH_FILE_NAME = "robust.apkhash";
}
