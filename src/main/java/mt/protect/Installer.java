package mt.protect;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import mt.protectinl.ProtectStore;

/**
 * Loads the FShell native library and installs protection at most once per process, on a
 * background thread after a 60 s delay. ProtectStore holds the disabled flag, pending crash info
 * and success-report flag.
 */
@MTProtectSkip
public class Installer {
    /**
     * Base names for System.loadLibrary, which maps each to lib<name>.so.
     */
    private static String soName = "FShell";
    private static String c2Name = "FShell2c";
    //protect是否被调用过
    private static boolean tryInstalled = false;
    //真正安装是否完成
    private static boolean isInstalled = false;
    /**
     * Classes registered before the native side is ready. They are replayed after install and then
     * cleared.
     */
    private static Map<Class, Integer> lazyClassMap = new HashMap<Class, Integer>();

    /**
     * FShell is always enabled, so install never returns early here.
     */
    private static boolean useFShell() {
        return true;
    }

    private static boolean useD2c() {
        return false;
    }

    private static native void installFShell(Context ctx);

    private static native void installD2c(Context ctx);

    private static native boolean installClassN(Class target, int clazz);

    /**
     * Synchronized with installClass, so tryInstalled and lazyClassMap are updated under one lock.
     */
    public synchronized static void install(final Context ctx) {
        if (!useFShell()) {
            return;
        }
        if (tryInstalled) {
            return;
        }
        // Set before any work, so a disabled or failed attempt is never retried in this process.
        tryInstalled = true;
        ProtectStore.init(ctx);
        // A disabled device loads no native code. It only uploads a pending crash once and then
        // clears it.
        if (ProtectStore.isDisabled(ctx)) {
            String crashInfo = ProtectStore.getCrashInfo(ctx);
            if (!TextUtils.isEmpty(crashInfo)) {
                CrashReport.reportMachineError(crashInfo, ctx);
                ProtectStore.setCrashInfo(ctx, "");
            }
        } else {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Waits 60 s before the check. An interrupt just shortens the wait.
                        Thread.sleep(60 * 1000);
                    } catch (Exception e) {
                    }
                    Log.d("MtProtect", "Start to check MtProtect info");
                    int unSupport = CrashReport.isUnsupportMachine();
                    // 1 disables protection in the store. -1 (no answer) skips install without
                    // disabling it, so the check repeats on the next launch.
                    if (unSupport == 1) {
                        ProtectStore.setDisabled(ctx, true);
                    } else if (unSupport != -1) {
                        // markInstalling and clearInstalling bracket the native work.
                        // clearInstalling also runs after a caught failure.
                        ProtectStore.markInstalling(ctx);
                        try {
                            try {
                                // If the app's native dir lacks the library, extract it from the
                                // APK into MTLibrary and retry. A second failure falls to the
                                // outer catch.
                                System.loadLibrary(soName);
                            } catch (Throwable ex) {
                                ex.printStackTrace();
                                installLibrary(ctx);
                                System.loadLibrary(soName);
                            }
                            installFShell(ctx);
                            if (useD2c()) {
                                System.loadLibrary(c2Name);
                                installD2c(ctx);
                            }
                            // Set only after the native install returns, so earlier installClass
                            // calls are queued or refused.
                            isInstalled = true;
                            // Replay classes queued before the library was ready, then drop them.
                            if (!lazyClassMap.isEmpty()) {
                                for (Map.Entry<Class, Integer> entry : lazyClassMap.entrySet()) {
                                    installClass(entry.getKey(), entry.getValue());
                                }
                                lazyClassMap.clear();
                            }

                            (new SampleTest()).verifyAll();
                            // The success report goes out only while the store says it hasn't been
                            // sent yet.
                            if (!ProtectStore.isSuccessReported(ctx)) {
                                CrashReport.reportMachineSuccess();
                                ProtectStore.setSuccessReported(ctx, true);
                            }
                        } catch (Throwable throwable) {
                            // Any failure, including a native link error, sets the disabled flag.
                            // The saved crash is uploaded by the disabled branch above.
                            ProtectStore.setDisabled(ctx, true);
                            ProtectStore.saveCrash(ctx, throwable);
                        }
                        ProtectStore.clearInstalling();
                    }
                }
            });
            thread.start();
        }
    }

    /**
     * Returns false until installation finishes. Classes are queued only if install() has not been
     * called yet; after that they are refused without queueing. A native call that throws returns
     * true.
     */
    public synchronized static boolean installClass(Class target, int clazz) {
        if (!isInstalled) {
            if (!tryInstalled) {
                lazyClassMap.put(target, clazz);
            }
            return false;
        }
        try {
            return installClassN(target, clazz);
        } catch (Throwable ex) {
            ex.printStackTrace();
            return true;
        }
    }

    /**
     * Extract the APK's native libs into <data dir>/MTLibrary, then add that dir to the class
     * loader's native search path by reflection so System.loadLibrary can find them. The unzip
     * result is returned even if patching the path fails.
     */
    private static boolean installLibrary(Context ctx) {
        File file = new File(ctx.getFilesDir().getParentFile(), "MTLibrary");
        file.mkdir();
        boolean result = unzipLibraryResolve(ctx, file);
        try {
            ClassLoader classLoader = ctx.getClassLoader();
            Object pathList = FRefInvoke.findField(classLoader, "pathList").get(classLoader);
            // Only the platform DexPathList is patched; any other pathList type is left untouched.
            if (pathList.getClass().getName().equals("dalvik.system.DexPathList")) {
                Field nativeDirs = FRefInvoke.findField(pathList, "nativeLibraryDirectories");
                Object nativeLibraryDirectories = nativeDirs.get(pathList);
                // nativeLibraryDirectories is a File[] on older Android releases and a List<File>
                // on newer ones. The new dir is appended last, so existing dirs are searched
                // first.
                if (nativeLibraryDirectories instanceof File[]) {
                    File[] files = new File[((File[]) nativeLibraryDirectories).length + 1];
                    for (int i = 0; i < ((File[]) nativeLibraryDirectories).length; i++) {
                        files[i] = ((File[]) nativeLibraryDirectories)[i];
                    }
                    files[((File[]) nativeLibraryDirectories).length] = file;
                    nativeDirs.set(pathList, files);
                } else if (nativeLibraryDirectories instanceof List) {
                    ((List<File>) nativeLibraryDirectories).add(file);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Re-extract only when the APK is newer than the last recorded extraction. A stored timestamp
     * of 0 on first run forces it.
     */
    private static boolean unzipLibraryResolve(Context context, File outFile) {
        String resourcePath = context.getPackageResourcePath();
        SharedPreferences sharedPreferences = context.getSharedPreferences("MTProtect", Context.MODE_PRIVATE);
        long unzipTimestamp = sharedPreferences.getLong("last_unzip_ts", 0);
        File resourceFile = new File(resourcePath);
        long lastModifiedTime = resourceFile.lastModified();
        if (unzipTimestamp < lastModifiedTime) {
            //file is different
            tryUnzipLibrary(context, resourcePath, "armeabi-v7a", outFile);
            tryUnzipLibrary(context, resourcePath, "armeabi", outFile);
            // Recorded even if no entry matched, so an unchanged APK isn't scanned again.
            sharedPreferences.edit().putLong("last_unzip_ts", lastModifiedTime).apply();
        }
        return true;
    }

    /**
     * Copies every entry under lib/<dirName>/ flat into outFile, named by the part after the last
     * slash. Returns true if any entry matched, whether or not it was rewritten. Errors are
     * swallowed and leave the result as found so far.
     */
    private static boolean tryUnzipLibrary(Context context, String resourcePath, String dirName, File outFile) {
        boolean find = false;
        ZipInputStream zipInputStream = null;
        try {
            zipInputStream = new ZipInputStream(new FileInputStream(new File(resourcePath)));
            ZipEntry current = zipInputStream.getNextEntry();
            while (current != null) {
                if (current.getName().startsWith("lib/" + dirName + "/")) {
                    String libraryName = current.getName();
                    int slashIndex = libraryName.lastIndexOf('/');
                    libraryName = libraryName.substring(slashIndex + 1);
                    File currentLibraryFile = new File(outFile, libraryName);
                    boolean newlyCreate = false;
                    // Rewrite only missing or older files. A missing file reports lastModified 0.
                    if (!currentLibraryFile.exists() || currentLibraryFile.lastModified() < current.getTime()) {
                        newlyCreate = true;
                    }
                    if (newlyCreate) {
                        unpackZipFile(zipInputStream, currentLibraryFile);
                    }
                    find = true;
                }
                current = zipInputStream.getNextEntry();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zipInputStream != null) {
                try {
                    zipInputStream.close();
                } catch (Exception e) {
                }
            }
        }
        return find;
    }

    /**
     * Reads only the current zip entry, since ZipInputStream.read returns -1 at its end. outFile
     * is truncated first. Returns false on an I/O error.
     */
    private static boolean unpackZipFile(ZipInputStream stream, File outFile) {
        boolean success = true;
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(outFile, false);
            int readCount = 0;
            byte[] buf = new byte[1024];
            while ((readCount = stream.read(buf)) > 0) {
                outputStream.write(buf, 0, readCount);
            }
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
            success = false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e) {
                }
            }
        }
        return success;
    }
}
