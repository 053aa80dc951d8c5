/*
 * Finds, copies, checks and loads a native library named after SignConfig.NAME and stored in a zip
 * archive under lib/<abi>/. getSupportedAbi picks "x86" or "armeabi", and both extractLibrary and
 * verifyLibrary retry with "armeabi-v7a" when the "armeabi" entry is missing. extractLibrary
 * copies the entry into a folder only when the copy there is missing or older, verifyLibrary
 * compares an installed file with the entry byte by byte, and loadNativeLibrary loads it through
 * SoLoader. The zip and file helpers log I/O failures through MTGLogger and report false or null
 * instead of throwing.
 */
package com.meituan.android.common.utils.mtguard;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.facebook.soloader.SoLoader;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGLogger;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

@SuppressLint("NewApi")
public class NativeLibLoader {
    /**
     * For NAME "MTGuard" this is "libmtguard.so", the file looked for under lib/<abi>/ in the zip.
     */
    private static final String LIB_FILE_NAME = "lib" + SignConfig.NAME.toLowerCase() + ".so";

    /**
     * sourceDir is the zip path and libDir the installed library file; the result is false when
     * that file is absent, in which case the zip is never opened, or when its bytes differ from
     * the entry.
     */
    public static boolean verifyLibrary(String sourceDir, String abi, String libDir) {
        InputStream libSteam = null;
        FileInputStream libFileStream = null;
        ZipFile zipFile = null;
        boolean match = false;
        try {
            if (new File(libDir).exists()) {
                zipFile = new ZipFile(sourceDir);
                // This is null when neither ABI entry exists; available() on a BufferedInputStream
                // wrapping null then throws IOException, which streamsEqual catches, so the result
                // stays false.
                libSteam = openLibraryStream(zipFile, abi);
                libFileStream = new FileInputStream(libDir);
                match = streamsEqual(new BufferedInputStream(libSteam),
                        new BufferedInputStream(libFileStream));
            }
        } catch (IOException e) {
            MTGLogger.logThrowable(e);
        } finally {
            closeQuietly(libSteam);
            closeQuietly(libFileStream);
            closeQuietly(zipFile);
        }

        return match;
    }

    /**
     * x86 wins on a device listing both families, while an armeabi-v7a device gets "armeabi" and
     * relies on the v7a retry when the zip is read. The result is null when neither matches, as
     * with an empty 32-bit ABI list.
     */
    public static String getSupportedAbi() {
        if (isAbiSupported("x86")) {
            return "x86";
        }

        if (isAbiSupported("armeabi") || isAbiSupported("armeabi-v7a")) {
            return "armeabi";
        }

        return null;
    }

    /**
     * The result is true once a matching entry is found, even when the existing file was newer and
     * left untouched.
     */
    public static boolean extractLibrary(String path, String abi, File destination) {
        boolean result = extractFromZip(path, abi, destination);
        if (!result && abi.equals("armeabi")) {
            result = extractFromZip(path, "armeabi-v7a", destination);
        }

        return result;
    }

    /**
     * A null context is logged and answered with "" here and with -1 in getVersionCode.
     */
    public static String getVersionName(Context context) {
        if (context == null) {
            MTGLogger.logMtguardError("context is null");
            return "";
        } else {
            return getPackageInfo(context).versionName;
        }
    }

    public static int getVersionCode(Context context) {
        if (context == null) {
            MTGLogger.logMtguardError("context is null");
            return -1;
        } else {
            return getPackageInfo(context).versionCode;
        }
    }

    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getApplicationContext().getPackageManager().getPackageInfo(context.getApplicationContext().getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            MTGLogger.logThrowable(e);
        }

        return packageInfo;
    }


    private static boolean extractFromZip(String path, String abi, File destination) {
        boolean found = false;
        ZipInputStream zipStream = null;
        try {
            zipStream = new ZipInputStream(new FileInputStream(new File(path)));
            ZipEntry entry = zipStream.getNextEntry();
            while (entry != null) {
                String entryName = "lib/" + abi + "/lib" + SignConfig.NAME.toLowerCase() + ".so";
                if (entry.getName().equals(entryName)) {
                    // Only the name after the last '/' is kept, so every ABI writes to the same
                    // file directly in destination.
                    String libName = entry.getName().substring(entry.getName().lastIndexOf('/') + 1);
                    File libFile = new File(destination, libName);
                    // Example: a file modified at 1000 ms and an entry time of 2000 ms give true
                    // and a rewrite; a file modified at 2000 ms or later is kept.
                    boolean fileWriteEnable = !libFile.exists() || libFile.lastModified() < entry.getTime();
                    if (fileWriteEnable) {
                        // Reads from zipStream stop at the current entry's end, so only this
                        // entry's bytes are copied.
                        writeStreamToFile(zipStream, libFile);
                    }
                    found = true;
                }

                entry = zipStream.getNextEntry();
            }

            zipStream.close();
        } catch (Exception e) {
            MTGLogger.logThrowable(e);
        } finally {
            closeQuietly(zipStream);
        }

        return found;
    }

    /**
     * Each stream's available() count is taken as its length, and unequal counts give false
     * without reading. Otherwise one read() per stream fills the arrays, and two empty streams
     * count as equal.
     */
    private static boolean streamsEqual(BufferedInputStream input1, BufferedInputStream input2) {
        boolean match = false;
        try {
            int len1 = input1.available();
            int len2 = input2.available();

            if (len1 == len2) {
                byte[] array1 = new byte[len1];
                byte[] array2 = new byte[len2];

                input1.read(array1);
                input2.read(array2);

                // Example: with both lengths 4 and bytes differing at index 2, the method returns
                // false at i = 2.
                for (int i = 0; i < len1; i++) {
                    if (array1[i] != array2[i]) {
                        return match;
                    }
                }

                match = true;
            }
        } catch (FileNotFoundException e) {
            MTGLogger.logThrowable(e);
        } catch (IOException e) {
            MTGLogger.logThrowable(e);
        }

        return match;
    }

    private static InputStream openLibraryStream(ZipFile sourceZipFile, String abi) {
        InputStream entryInStream = findLibraryEntry(sourceZipFile, abi);
        if (entryInStream == null && abi.equals("armeabi")) {
            entryInStream = findLibraryEntry(sourceZipFile, "armeabi-v7a");
        }

        return entryInStream;
    }

    /**
     * Truncates the file, copies the current entry in 1 KB chunks until read returns -1, and
     * returns true only if flush and close succeed.
     */
    private static boolean writeStreamToFile(ZipInputStream zipStream, File file) {
        FileOutputStream libOutStream = null;
        try {
            libOutStream = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            for (int len = 0; (len = zipStream.read(buffer)) > 0; ) {
                libOutStream.write(buffer, 0, len);
            }

            libOutStream.flush();
            libOutStream.close();
            return true;
        } catch (IOException e) {
            MTGLogger.logThrowable(e);
        } finally {
            closeQuietly(libOutStream);
        }

        return false;
    }

    /**
     * Returns a stream for the first entry with the expected name, or null when none matches or
     * listing the entries fails.
     */
    private static InputStream findLibraryEntry(ZipFile sourceZipFile, String abi) {
        try {
            Enumeration entryEnum = sourceZipFile.entries();
            while (entryEnum.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entryEnum.nextElement();
                String entryName = "lib/" + abi + "/" + LIB_FILE_NAME;
                // reject path traversal in the ABI name
                if (entry.getName().equals(entryName) && !abi.contains("../")) {
                    return sourceZipFile.getInputStream(entry);
                }
            }
        } catch (IOException e) {
            MTGLogger.logThrowable(e);
        }

        return null;
    }

    /**
     * Accepts null and logs instead of throwing, so a finally block can close several resources in
     * a row even when one close fails.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            MTGLogger.logThrowable(e);
        }
    }

    /**
     * The main process carries the package name as its process name; when the current process name
     * cannot be found the answer is false.
     */
    public static Boolean isMainProcess(Context context) {
        String processName = getProcessName(context, android.os.Process.myPid());
        if (processName == null) {
            return false;
        }

        boolean result = false;
        String packageName = context.getApplicationContext().getPackageName();
        if (packageName != null && packageName.equals(processName)) {
            result = true;
        }

        return result;
    }

    private static String getProcessName(Context cxt, int pid) {
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }

        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }

        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }

        return null;
    }

    /**
     * Matching is by substring, so "armeabi" also accepts "armeabi-v7a". Where
     * Build.SUPPORTED_32_BIT_ABIS does not exist the access throws NoSuchFieldError, and the check
     * falls back to CPU_ABI, CPU_ABI2 and then any build.prop line naming both ro.product.cpu.abi
     * and the ABI.
     */
    private static Boolean isAbiSupported(String abi) {
        try {
            String[] abis = Build.SUPPORTED_32_BIT_ABIS;
            for (String supportedAbi : abis) {
                if (supportedAbi.contains(abi)) {
                    return true;
                }
            }
        } catch (NoSuchFieldError e) {
            if (Build.CPU_ABI.contains(abi) || Build.CPU_ABI2.contains(abi)) {
                return true;
            }

            RandomAccessFile reader = null;
            try {
                reader = new RandomAccessFile("/system/build.prop", "r");
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    if (line.contains("ro.product.cpu.abi") && line.contains(abi)) {
                        return true;
                    }
                }

                return false;
            } catch (FileNotFoundException e1) {
                MTGLogger.logThrowable(e1);
            } catch (IOException e1) {
                MTGLogger.logThrowable(e1);
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        return false;
    }

    /**
     * Passes the lowercased name, "mtguard", to SoLoader, which adds the lib prefix and .so
     * suffix. UnsatisfiedLinkError and any Exception are logged and give false.
     */
    public static boolean loadNativeLibrary() {
        boolean result = false;
        try {
            SoLoader.loadLibrary(SignConfig.NAME.toLowerCase(Locale.getDefault()));
            result = true;
        } catch (UnsatisfiedLinkError e) {
            MTGLogger.logThrowable(e);
        } catch (SecurityException e2) {
            MTGLogger.logThrowable(e2);
        } catch (NullPointerException e3) {
            MTGLogger.logThrowable(e3);
        } catch (Exception e4) {
            MTGLogger.logThrowable(e4);
        }

        return result;
    }
}
