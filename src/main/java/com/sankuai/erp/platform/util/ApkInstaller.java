/*
 * Installs an APK shipped as a raw resource, and checks for, compares versions of and uninstalls
 * other packages. installApk runs in an AsyncTask and looks for the APK in the app cache
 * directory. If the file is missing, it calls copyRawResourceToFile, which writes the resource
 * there and, only on success, calls installApk again. That second pass finds the file, runs chmod
 * 644 on it and opens the system package installer. The version and install checks query
 * PackageManager, and uninstallPackage sends an ACTION_DELETE intent.
 */
package com.sankuai.erp.platform.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.annotation.RawRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.BaseApplication;
import com.sankuai.erp.platform.component.log.ErpLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * apk安装工具类
 */
public class ApkInstaller {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ApkInstaller() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "e2d11a9a337609548e98b5c6276a5362", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e2d11a9a337609548e98b5c6276a5362", new Class[0], Void.TYPE);
        }
    }

    /**
     * 开启后台线程安装apk
     */
    public static void installApk(final String assetsApkName, @RawRes int rawResId) {
        if (PatchProxy.isSupport(new Object[]{assetsApkName, new Integer(rawResId)}, null, changeQuickRedirect, true, "020d74ef2a07af5f2773f98b19d2492f", new Class[]{String.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{assetsApkName, new Integer(rawResId)}, null, changeQuickRedirect, true, "020d74ef2a07af5f2773f98b19d2492f", new Class[]{String.class, int.class}, Void.TYPE);
            return;
        }
        // The task takes no execute arguments; it reads assetsApkName and rawResId from the
        // enclosing call.
        new AsyncTask<String, Integer, String>() {
            @Override
            protected String doInBackground(String... params) {
                if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "2c0cd03a4486bdcea0f8cf0ac827e9d7", new Class[]{String[].class}, String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "2c0cd03a4486bdcea0f8cf0ac827e9d7", new Class[]{String[].class}, String.class);
                }
                // This path must match the one copyRawResourceToFile writes to, or the second pass
                // would never find the copied file.
                File cacheDir = StorageUtils.getCacheDirectory(BaseApplication.getInstance());
                File apkFile = new File(cacheDir, assetsApkName);
                // On a missing file this pass only copies and returns. The copy runs on this
                // background thread and starts a new task that does the install.
                if (!apkFile.exists()) {
                    //先释放安装包文件到cache目录中
                    copyRawResourceToFile(assetsApkName, rawResId);
                    return null;
                }
                try {
                    //设置apk文件的共享权限到全局
                    ProcessBuilder processBuilder = new ProcessBuilder("chmod", "644", apkFile.toString());
                    Process process = processBuilder.start();
                    try {
                        // Blocks until chmod finishes, so the file mode is set before the
                        // installer is asked to read the file.
                        process.waitFor();
                    } finally {
                        // The process is destroyed and its three streams closed even if waitFor is
                        // interrupted, so no descriptors are left open.
                        process.destroy();
                        process.getOutputStream().close();
                        process.getInputStream().close();
                        process.getErrorStream().close();
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Required because the activity is started from the application context, which
                    // has no task of its own.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                    BaseApplication.getInstance().startActivity(intent);
                } catch (Exception e) {
                    // A failure in chmod or in starting the installer is only logged; the caller
                    // gets no result either way.
                    ErpLog.error("install error", e);
                }
                return null;
            }
        }.execute();

    }

    /**
     * 读取资源中的apk文件到文件系统
     */
    public static void copyRawResourceToFile(String assetsApkName, @RawRes int rawResId) {
        if (PatchProxy.isSupport(new Object[]{assetsApkName, new Integer(rawResId)}, null, changeQuickRedirect, true, "21da4d5bee96d9a9dc7d1f61f05dfc2f", new Class[]{String.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{assetsApkName, new Integer(rawResId)}, null, changeQuickRedirect, true, "21da4d5bee96d9a9dc7d1f61f05dfc2f", new Class[]{String.class, int.class}, Void.TYPE);
            return;
        }
        boolean success = true;
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            // The resource is opened before the target file is touched, so an invalid rawResId
            // fails without deleting an existing copy.
            inputStream = BaseApplication.getInstance().getResources().openRawResource(rawResId);
            File cacheDir = StorageUtils.getCacheDirectory(BaseApplication.getInstance());
            File cacheFile = new File(cacheDir, assetsApkName);

            // Any old file is removed first so the new copy does not mix with stale content.
            if (cacheFile.exists()) {
                cacheFile.delete();
            }
            //新建一个文件
            outputStream = new FileOutputStream(cacheFile);
            byte buffer[] = new byte[10240];
            int size = 0;
            // Copies in 10240-byte chunks until read returns -1 at end of stream; only the bytes
            // read in each pass are written.
            while ((size = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, size);
            }
        } catch (Exception e) {
            // Any failure while opening or copying marks the copy as failed, which stops the
            // install step below.
            success = false;
            ErpLog.error("error", e);
        } finally {
            // Each stream is closed in its own try, so an error closing the input still lets the
            // output close.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    ErpLog.error("error", e);
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    ErpLog.error("error", e);
                }
            }
        }
        // Only after a full copy does this start installApk again; that call then finds the file
        // and opens the installer.
        if (success) {
            //开始安装
            installApk(assetsApkName, rawResId);
        }
    }

    /**
     * 判断已安装的应用版本是否不低于给定版本
     */
    public static boolean isPackageVersionAtLeast(String packageName, int version) {
        if (PatchProxy.isSupport(new Object[]{packageName, new Integer(version)}, null, changeQuickRedirect, true, "77ebba48c69d46261fe34ebae08cab67", new Class[]{String.class, int.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{packageName, new Integer(version)}, null, changeQuickRedirect, true, "77ebba48c69d46261fe34ebae08cab67", new Class[]{String.class, int.class}, Boolean.TYPE);
        }
        boolean canm = true;
        PackageManager packageManager = BaseApplication.getInstance().getPackageManager();
        try {
            //已安装版本大于等于给定版本
            if (packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES).versionCode >= version) {
                canm = true;
            } else {
                canm = false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed counts as below any version.
            return false;
        }
        return canm;
    }

    /**
     * 根据包名判断是否已安装
     */
    public static boolean isPackageInstalled(String packageName) {
        if (PatchProxy.isSupport(new Object[]{packageName}, null, changeQuickRedirect, true, "47e2ae465b98064c05e4e19136cdb421", new Class[]{String.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{packageName}, null, changeQuickRedirect, true, "47e2ae465b98064c05e4e19136cdb421", new Class[]{String.class}, Boolean.TYPE);
        }
        boolean canm = true;
        PackageManager packageManager = BaseApplication.getInstance().getPackageManager();
        try {

            // Only whether the lookup throws matters; the returned info is ignored.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);

        } catch (PackageManager.NameNotFoundException e) {
            canm = false;
        }
        return canm;
    }

    /**
     * 根据包名卸载apk
     */
    public static void uninstallPackage(Context context, String packageName) {
        if (PatchProxy.isSupport(new Object[]{context, packageName}, null, changeQuickRedirect, true, "6e424c615b5ec9da0a817a7f397cbef6", new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, packageName}, null, changeQuickRedirect, true, "6e424c615b5ec9da0a817a7f397cbef6", new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DELETE);  //"android.intent.action.DELETE"
            intent.setData(Uri.parse("package:" + packageName));
            // Opens the system uninstall prompt for the package. Any failure to start it, such as
            // no activity handling the intent, is logged and not thrown.
            context.startActivity(intent);
        } catch (Exception e) {
            ErpLog.error(e);
        }
    }
}
