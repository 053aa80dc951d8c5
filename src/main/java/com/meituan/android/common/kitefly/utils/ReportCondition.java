/*
 * Decides whether this is the first run for the current APK hash and device id. It does so by
 * keeping one empty marker file named apkHash:deviceId in the kitefly_info directory under the app
 * cache.
 */
package com.meituan.android.common.kitefly.utils;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.uuid.GetUUID;

import java.io.File;

public class ReportCondition {

    public static boolean markFirstRun(Context context) {
        try {
            String apkHash = ApkHashUtils.getApkHash(context);
            String deviceId = GetUUID.getInstance().getUUID(context);
            if(!TextUtils.isEmpty(apkHash) && !TextUtils.isEmpty(deviceId)) {
                String tag = apkHash + ":" + deviceId;
                File file = new File(context.getCacheDir() + INFO_DIR, tag);
                // A missing marker means a new hash or id: older markers are deleted, the new one
                // is created and true is returned. An existing marker, an empty hash or id, or any
                // exception gives false.
                if(!file.exists()) {
                    File parent = file.getParentFile();
                    parent.mkdirs();
                    File[] files = parent.listFiles();
                    if(files != null) {
                        for(File f : files) {
                            f.delete();
                        }
                    }
                    file.createNewFile();
                    return true;
                }
            }
        } catch(Throwable e) {
        }
        return false;
    }

    private static final String INFO_DIR = "/kitefly_info";
}
