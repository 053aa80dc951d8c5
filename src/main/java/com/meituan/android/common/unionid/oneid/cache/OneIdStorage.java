package com.meituan.android.common.unionid.oneid.cache;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * The app id that apps on this device share through a file on external storage.
 */
public class OneIdStorage {
    private static final String DIR = ".oneid";
    private static final String APPID_FILE = "appid";

    static File appIdFile() {
        return new File(new File(Environment.getExternalStorageDirectory(), DIR), APPID_FILE);
    }

    /** The shared app id, or null when the file is absent or cannot be read. */
    public static String getAppIdBySdcard() {
        File f = appIdFile();
        if (!f.isFile()) {
            return null;
        }
        try {
            InputStream in = new FileInputStream(f);
            try {
                byte[] buf = new byte[(int) Math.min(f.length(), 1024)];
                int n = in.read(buf);
                return n <= 0 ? null : new String(buf, 0, n, "UTF-8").trim();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
