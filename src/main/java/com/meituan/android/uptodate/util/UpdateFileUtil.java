package com.meituan.android.uptodate.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Where the update's files live: the downloaded APK, the download in progress, a patch, the
 * installed APK copied as the patch's source, and the patched APK.
 */
public class UpdateFileUtil {
    private static final String DIR = "update";

    private static File dir(Context context) {
        File base = isSdCardAvailable() ? context.getExternalFilesDir(DIR) : null;
        File d = base != null ? base : new File(context.getFilesDir(), DIR);
        d.mkdirs();
        return d;
    }

    public static boolean isSdCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getApkPath(Context context) {
        return new File(dir(context), "update.apk").getPath();
    }

    public static String getDownloadPath(Context context) {
        return new File(dir(context), "download.tmp").getPath();
    }

    public static String getPatchFilePath(Context context) {
        return new File(dir(context), "update.patch").getPath();
    }

    public static String getPatchedApkPath(Context context) {
        return new File(dir(context), "patched.apk").getPath();
    }

    public static String getPatchWorkDir(Context context) {
        File work = new File(dir(context), "patch_work");
        work.mkdirs();
        return work.getPath();
    }

    /**
     * The installed APK the patch applies to: a copy in the update folder when copy is set, else
     * the installed file itself.
     */
    public static String getSourceApkPath(Context context, boolean copy) {
        return copy ? new File(dir(context), "source.apk").getPath() : context.getApplicationInfo().sourceDir;
    }

    /**
     * Makes the patch's source APK ready; null when it cannot be read or copied.
     */
    public static File prepareSourceApk(Context context, boolean copy) {
        File installed = new File(context.getApplicationInfo().sourceDir);
        if (!installed.isFile()) {
            return null;
        }
        if (!copy) {
            return installed;
        }
        File target = new File(getSourceApkPath(context, true));
        try {
            InputStream in = new FileInputStream(installed);
            OutputStream out = null;
            try {
                out = new FileOutputStream(target);
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                try {
                    in.close();
                } finally {
                    if (out != null) {
                        out.close();
                    }
                }
            }
            return target;
        } catch (Exception e) {
            target.delete();
            return null;
        }
    }

    public static void clearSourceApk(Context context, boolean copy) {
        if (copy) {
            new File(getSourceApkPath(context, true)).delete();
        }
    }

    public static void deletePatchFiles(Context context) {
        new File(getPatchFilePath(context)).delete();
        File work = new File(getPatchWorkDir(context));
        File[] files = work.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    /**
     * Deletes a file of the update folder; paths elsewhere are left alone.
     */
    public static void deleteFile(Context context, String path) {
        File f = new File(path);
        if (f.getAbsolutePath().startsWith(dir(context).getAbsolutePath())) {
            f.delete();
        }
    }
}
