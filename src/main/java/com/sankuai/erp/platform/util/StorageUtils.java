/*
 * Works out where the app can cache and write files, how much space the data partition and the
 * external storage root have, and deletes files under that root by running an external rm process.
 * isExternalStorageMounted and hasWritePermission decide between the external directory and the
 * app's internal cache, and whether getExternalFilePath returns a path at all. The size getters
 * multiply block size by block count. hasEnoughSpace and hasFreeSpaceRatio use the external
 * figures while storage is mounted, otherwise the data partition. Each static method first checks
 * PatchProxy against patchRedirect; when isSupport returns true, it returns the accessDispatch
 * result and skips its own body.
 */
package com.sankuai.erp.platform.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StorageUtils {
    /**
     * Checked at the top of each method. No method in this class assigns it.
     */
    public static ChangeQuickRedirect patchRedirect;
    private static final String TAG = "StorageUtils";
    private static final int UNKNOWN_SIZE = -1;
    /**
     * The only permission hasWritePermission checks. Without it, getCacheDirectory falls back to
     * internal storage and getExternalFilePath returns an empty string.
     */
    private static final String writeStoragePermission = "android.permission.WRITE_EXTERNAL_STORAGE";


    public StorageUtils() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "1158e9966e987f39de0d6edca4efffe6", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1158e9966e987f39de0d6edca4efffe6", new Class[0], Void.TYPE);
        }
    }

    public static boolean isExternalStorageMounted() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "db9970794b6991bc1e66cb4662e7c14b", new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "db9970794b6991bc1e66cb4662e7c14b", new Class[0], Boolean.TYPE)).booleanValue();
        }
        try {
            // "mounted" is the value of Environment.MEDIA_MOUNTED. With the literal on the left, a
            // null state gives false. A read-only mount reports "mounted_ro", so it counts as not
            // mounted.
            return "mounted".equals(Environment.getExternalStorageState());
        } catch (Exception e) {
            // Any failure reading the state is treated as not mounted, so callers take the
            // internal or data-partition branch.
            return false;
        }
    }

    /**
     * Returns the external app cache when possible, otherwise the internal cache. The result can
     * still be null, which is logged, so callers must handle null.
     */
    public static File getCacheDirectory(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, "ca982daeffd2b41a07031d63754ee373", new Class[]{Context.class}, File.class)) {
            return (File) PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, "ca982daeffd2b41a07031d63754ee373", new Class[]{Context.class}, File.class);
        }
        File file = null;
        // The external path is tried only when storage is mounted and write permission is granted.
        // A null from getExternalCacheDir, meaning mkdirs failed, also leads to the fallback
        // below.
        if (isExternalStorageMounted() && hasWritePermission(context)) {
            file = getExternalCacheDir(context);
        }
        if (file == null) {
            file = context.getCacheDir();
        }
        if (file == null) {
            ErpLog.warn(TAG, "Can't define system cache directory! The app should be re-installed.");
        }
        return file;
    }

    /**
     * Joins fileName onto the external storage root, e.g. "logs/a.txt" becomes "<external
     * root>/logs/a.txt". Nothing is created on disk. An empty string means not mounted or no write
     * permission.
     */
    public static String getExternalFilePath(Context context, String fileName) {
        return PatchProxy.isSupport(new Object[]{context, fileName}, null, patchRedirect, true, "6817cd95edc504a515eba800d8b12e10", new Class[]{Context.class, String.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{context, fileName}, null, patchRedirect, true, "6817cd95edc504a515eba800d8b12e10", new Class[]{Context.class, String.class}, String.class) : (!isExternalStorageMounted() || !hasWritePermission(context)) ? "" : new File(Environment.getExternalStorageDirectory().getPath(), fileName).getPath();
    }

    /**
     * Builds <external root>/Android/data/<package name>/cache and creates it if missing. Returns
     * null only when mkdirs fails.
     */
    private static File getExternalCacheDir(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, "8363fbd2edd8cf811f1e71bf632cf9de", new Class[]{Context.class}, File.class)) {
            return (File) PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, "8363fbd2edd8cf811f1e71bf632cf9de", new Class[]{Context.class}, File.class);
        }
        File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
        File appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
        if (!appCacheDir.exists()) {
            if (!appCacheDir.mkdirs()) {
                ErpLog.warn(TAG, "Unable to create external cache directory");
                return null;
            }
            // The .nomedia marker is written only when the directory is newly created. Failing to
            // write it is logged at info level and the directory is still returned.
            try {
                new File(appCacheDir, ".nomedia").createNewFile();
            } catch (IOException e) {
                ErpLog.info(TAG, "Can't create \".nomedia\" file in application external cache directory");
            }
        }
        return appCacheDir;
    }

    private static boolean hasWritePermission(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, "3f9ec9ffc0d5f7d0adc010474eb99094", new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, "3f9ec9ffc0d5f7d0adc010474eb99094", new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        }
        // While handling an IPC call, it is the caller's permission that is checked.
        return context.checkCallingOrSelfPermission(writeStoragePermission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Free bytes on the data partition, from StatFs block size times available blocks.
     */
    public static long getDataAvailableSize() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "6d05e6e162fc93347444d2b223f5242a", new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "6d05e6e162fc93347444d2b223f5242a", new Class[0], Long.TYPE)).longValue();
        }
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        // The block size is widened to long before multiplying. For example, 4096 × 1,000,000
        // blocks gives 4,096,000,000, which would overflow int arithmetic.
        return ((long) stat.getBlockSize()) * stat.getAvailableBlocks();
    }

    /**
     * Total bytes on the data partition, computed the same way as getDataAvailableSize but with
     * getBlockCount.
     */
    public static long getDataTotalSize() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "9c97403e6e562efa831f34fbef91875e", new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "9c97403e6e562efa831f34fbef91875e", new Class[0], Long.TYPE)).longValue();
        }
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        return ((long) stat.getBlockSize()) * stat.getBlockCount();
    }

    /**
     * Free bytes on the external storage root, or -1 (the same value as UNKNOWN_SIZE) when it is
     * not mounted.
     */
    public static long getExternalAvailableSize() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "ccd7cb1332747f421b56aa6a90a45eed", new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "ccd7cb1332747f421b56aa6a90a45eed", new Class[0], Long.TYPE)).longValue();
        }
        long size = -1;
        if (isExternalStorageMounted()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            // From API 18 (JELLY_BEAN_MR2) the long getters are used. Older releases only have the
            // int getters, so both results are widened to long before multiplying.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                size = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
            } else {
                size = ((long) stat.getBlockSize()) * ((long) stat.getAvailableBlocks());
            }
        }
        return size;
    }

    /**
     * Total bytes on the external storage root, or -1 when it is not mounted.
     */
    public static long getExternalTotalSize() {
        long size;
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "951c15434d5ca70fff15d40904e3c39d", new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "951c15434d5ca70fff15d40904e3c39d", new Class[0], Long.TYPE)).longValue();
        }
        if (isExternalStorageMounted()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            size = ((long) stat.getBlockSize()) * stat.getBlockCount();
        } else {
            size = -1;
        }
        return size;
    }

    /**
     * size is in bytes and compared with <=, so a request exactly equal to the free space passes.
     * For example, 1024 passes with 1024 free but fails with 1023 free. While external storage is
     * mounted, only the external figure is checked.
     */
    public static boolean hasEnoughSpace(int size) {
        if (PatchProxy.isSupport(new Object[]{new Integer(size)}, null, patchRedirect, true, "d43bd65d05356bba8ea376eb14eff795", new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(size)}, null, patchRedirect, true, "d43bd65d05356bba8ea376eb14eff795", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        boolean isExternalStorageMounted = isExternalStorageMounted();
        return size <= (isExternalStorageMounted ? getExternalAvailableSize() : getDataAvailableSize());
    }

    // True when more than 10 percent of the storage is still free
    public static boolean hasFreeSpaceRatio() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "07523e2e35381cd0eccbbd23a621cffb", new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "07523e2e35381cd0eccbbd23a621cffb", new Class[0], Boolean.TYPE)).booleanValue();
        }
        long freeSpace;
        long totalSpace;
        if (isExternalStorageMounted()) {
            freeSpace = getExternalAvailableSize();
            totalSpace = getExternalTotalSize();
        } else {
            freeSpace = getDataAvailableSize();
            totalSpace = getDataTotalSize();
        }
        // Multiplying by 100 before the integer division keeps the percentage whole. For example,
        // 5 GB free of 64 GB gives 500/64 = 7, so the result is false, and exactly 10 percent also
        // gives false.
        return 100 * freeSpace / totalSpace > 10;
    }

    /**
     * Builds absolute paths under the external storage root and runs rm -rf on them as a child
     * process. An IOException from starting the process propagates to the caller.
     */
    public static void deleteExternalFiles(String... files) throws IOException {
        if (PatchProxy.isSupport(new Object[]{files}, null, patchRedirect, true, "44b44faeb712763a02538cb3d9d80097", new Class[]{String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{files}, null, patchRedirect, true, "44b44faeb712763a02538cb3d9d80097", new Class[]{String[].class}, Void.TYPE);
            return;
        }
        List<String> fileList = new ArrayList<>();
        for (String file : files) {
            // Each name is joined with a single "/" and used as given, so a name with
            // subdirectories or a leading slash changes the resulting path.
            fileList.add(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + file);
        }
        // Paths are passed as separate arguments so no shell interprets them
        List<String> commands = new ArrayList<>();
        commands.add("rm");
        commands.add("-rf");
        commands.addAll(fileList);
        // start() returns as soon as the process launches. The method does not wait for it or read
        // its output or exit status, so the files may still exist when it returns.
        new ProcessBuilder(commands).start();
    }
}
