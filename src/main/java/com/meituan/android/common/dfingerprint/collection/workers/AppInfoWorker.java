/*
 * Collects app and device values (package name, version, storage use, install time, installed and
 * running package names, signing digest, and a presence bitmap of a supplied package list) and
 * returns each as a string. Most getters share one pattern: read a field of the shared InfoStore,
 * and only when it is empty compute the value, write it back and return it, so the first result is
 * reused by later calls. run() fills that cache by calling those getters in a fixed order. Several
 * getters log any Throwable and fall back to defaultValue, while the package-list, digest and
 * bitmap getters catch nothing.
 */
package com.meituan.android.common.dfingerprint.collection.workers;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;

import com.meituan.android.common.dfingerprint.collection.models.AndroidAppProcess;
import com.meituan.android.common.dfingerprint.collection.models.ProcessProvider;
import com.meituan.android.common.dfingerprint.collection.utils.AppListProvider;
import com.meituan.android.common.dfingerprint.collection.utils.AppSignatureUtils;
import com.meituan.android.common.dfingerprint.collection.utils.FileSizeUtils;
import com.meituan.android.common.dfingerprint.collection.utils.StringUtils;
import com.meituan.android.common.dfingerprint.store.LocalDfpStore;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class AppInfoWorker extends BaseWorker {

    /**
     * Single shared instance; volatile so the double-checked creation in getInstance publishes a
     * fully built object to other threads.
     */
    private static volatile AppInfoWorker instance = null;
    private static AppListProvider appListProvider = AppListProvider.getInstance();
    /**
     * Static, and set by the constructor only when it gets a non-null context; every method that
     * queries packages reads it.
     */
    private static PackageManager packageManager = null;

    private AppInfoWorker(Context context) {
        super(context);

        if (context != null) {
            appListProvider.setEnabled(false);
            packageManager = context.getPackageManager();
        }
    }

    /**
     * Only the first call's context is used; later calls return the existing instance whatever
     * they pass.
     */
    public static AppInfoWorker getInstance(Context context) {
        if (instance == null) {
            synchronized (AppInfoWorker.class) {
                if (instance == null) {
                    instance = new AppInfoWorker(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void run() {
        getAppDigest();

        getRunningProcessNames();
        getCacheSize();
        getInstallTime();
        // Both lists are capped at ten names here; a value already in the store is returned as-is,
        // whatever limit it was built with.
        getUserAppPackages(10);
        getSystemAppPackages(10);
    }

    /**
     * Returns the persisted timestamp when it is positive; otherwise the current time is stored
     * and returned, so a stored 0 or negative value is replaced and the first such call fixes the
     * value for later calls.
     */
    public String getCacheTimestamp() {
        String result;
        LocalDfpStore dfpStore = LocalDfpStore.getInstance(appContext);

        long ts = dfpStore.getCacheTimestamp();
        if (ts > 0) {
            result = String.valueOf(ts);
        } else {
            ts = System.currentTimeMillis();
            dfpStore.setCacheTimestamp(ts);
            result = String.valueOf(ts);
        }

        return result;
    }

    public String getSafePackageName() {
        String result = defaultValue;

        try {
            if (appContext != null) {
                // Every '=' and '&' is removed, so "a=b&c" becomes "abc"; the version name below
                // is cleaned the same way.
                result = appContext.getPackageName().replace("=", "").replace("&", "");
            }
        } catch (Throwable e) {
            logError(e);
        }

        return result;
    }

    public String getVersionName() {
        String result = defaultValue;
        if (appContext != null) {
            try {
                PackageInfo packageInfo =
                    packageManager.getPackageInfo(appContext.getPackageName(), 0);

                // A package without a versionName keeps defaultValue.
                if (packageInfo.versionName == null) {
                    return result;
                }

                result = packageInfo.versionName;
                result = result.replace("=", "");
                result = result.replace("&", "");
            } catch (Throwable e) {
                logError(e);
            }
        }

        return result;
    }

    // Cache Size + Files Size
    public String getCacheSize() {
        // Sums bytes of the cache dir, files dir and shared_prefs dir, plus the external cache dir
        // when external storage is mounted; for example 100 + 200 + 50 + 25 gives "375". Only a
        // successful sum is stored, so after a failure defaultValue is returned and the next call
        // tries again.
        String result;

        if (store.getCacheSize().isEmpty()) {
            result = defaultValue;
            try {
                long cacheSize = FileSizeUtils.getSize(appContext.getCacheDir());
                long filesSize = FileSizeUtils.getSize(appContext.getFilesDir());
                // shared_prefs sits beside the files dir under the app's data directory, so its
                // path is built from the files dir's parent.
                File preferencesDir = new File(appContext.getFilesDir().getParent() +
                    "/shared_prefs");
                long preferencesSize = FileSizeUtils.getSize(preferencesDir);
                long totalSize = cacheSize + filesSize + preferencesSize;
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    totalSize += FileSizeUtils.getSize(appContext.getExternalCacheDir());
                }
                result = "" + totalSize;
                store.setCacheSize(result);
            } catch (Throwable e) {
                logError(e);
            }
        } else {
            result = store.getCacheSize();
        }

        return result;
    }

    public String getSdkVersion() {
        return "1.1";
    }

    public String getInstallTime() {
        String installTime = defaultValue;

        // If the package lookup fails nothing is stored and defaultValue is returned, so a later
        // call retries.
        if (store.getInstallTime().isEmpty()) {
            PackageInfo packageInfo = null;

            if (appContext != null) {
                try {
                    System.currentTimeMillis();
                    System.currentTimeMillis();
                    packageInfo = packageManager.getPackageInfo(appContext.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    logError(e);
                }

                if (packageInfo != null) {
                    // The value returned is the one read back from the store after
                    // StringUtils.longToString formats firstInstallTime.
                    store.setInstallTime(StringUtils.longToString(packageInfo.firstInstallTime));
                    installTime = store.getInstallTime();
                }
            }
        } else {
            installTime = store.getInstallTime();
        }

        return installTime;
    }

    public String getUserAppPackages(int limit) {
        String result;

        if (store.getUserApps().isEmpty()) {
            List<String> packages = new ArrayList<>();
            // Keeps non-system apps in the order the package manager lists them and stops once
            // limit names are collected; with limit 10 and three user apps a, b, c the result is
            // "a-b-c". The size check runs after add, so a limit of 0 or less still yields one
            // name. An empty result is not stored, so the scan repeats on later calls.
            for (ApplicationInfo app : packageManager.getInstalledApplications(PackageManager.GET_META_DATA)) {
                if ((app.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    continue;
                }
                packages.add(app.packageName);
                if (packages.size() >= limit) {
                    break;
                }
            }

            if (packages.size() > 0) {
                result = StringUtils.join(packages, '-');
                store.setUserApps(result);
            } else {
                result = defaultValue;
            }
        } else {
            result = store.getUserApps();
        }

        return result;
    }

    /**
     * Not cached; each call queries the package manager again.
     */
    public int getInstalledAppCount() {
        return packageManager.getInstalledApplications(PackageManager.GET_META_DATA).size();
    }

    public String getSystemAppPackages(int limit) {
        String result;

        if (store.getSystemApps().isEmpty()) {
            List<String> packages = new ArrayList<>();
            for (ApplicationInfo app : packageManager.getInstalledApplications(PackageManager.GET_META_DATA)) {
                // Mirror of the user-app loop: only apps with the FLAG_SYSTEM bit set are kept.
                if ((app.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                    continue;
                }
                packages.add(app.packageName);
                if (packages.size() >= limit) {
                    break;
                }
            }

            if (packages.size() > 0) {
                result = StringUtils.join(packages, '-');
                store.setSystemApps(result);
            } else {
                result = defaultValue;
            }
        } else {
            result = store.getSystemApps();
        }

        return result;
    }

    /**
     * Builds a bracketed, comma-separated set of package names for processes running under app
     * UIDs, and caches it once it is non-empty.
     */
    public String getRunningProcessNames() {
        String result;

        if (store.getProcessList().isEmpty()) {
            StringBuilder sb = new StringBuilder();
            sb.append("[");

            try {
                // Below API 21 the ActivityManager list is used and for API 22 and 23
                // ProcessProvider supplies the processes; at any other level neither branch runs
                // and the result is defaultValue.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) { // sdk < 21
                    Set<String> runningProcessNames = new HashSet<>();
                    ActivityManager manager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
                    if (manager == null) {
                        return defaultValue;
                    }

                    List<ActivityManager.RunningAppProcessInfo> runningProcesses = manager.getRunningAppProcesses();

                    for (int i = 0; i < runningProcesses.size(); i++) {
                        int uid = runningProcesses.get(i).uid;
                        // Android gives app UIDs values from 10000 upward, so lower UIDs, which
                        // belong to system and core processes, are skipped.
                        if (uid < 10000) {
                            continue;
                        }

                        // For a shared UID the name carries a ':' suffix, so only the part before
                        // the first ':' is kept; the HashSet then counts two processes of one app
                        // once.
                        String processName = packageManager.getNameForUid(uid);
                        if (processName != null && processName.contains(":")) {
                            runningProcessNames.add(processName.split(":")[0]);
                        } else {
                            runningProcessNames.add(processName);
                        }
                    }

                    for (String processName : runningProcessNames) {
                        sb.append(processName).append(",");
                    }
                } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) { // 21 < sdk < 24
                    Set<String> runningProcessNames = new HashSet<>();
                    // Processes are filtered and reduced to names exactly as in the branch above.
                    List<AndroidAppProcess> runningProcesses = ProcessProvider.getRunningAppProcesses();

                    for (AndroidAppProcess runningProcess : runningProcesses) {
                        int uid = runningProcess.a;
                        if (uid < 10000) {
                            continue;
                        }

                        String processName = packageManager.getNameForUid(uid);
                        if (processName != null && processName.contains(":")) {
                            runningProcessNames.add(processName.split(":")[0]);
                        } else {
                            runningProcessNames.add(processName);
                        }
                    }

                    for (String processName : runningProcessNames) {
                        sb.append(processName).append(",");
                    }
                }

                // 无法获取时
                if (sb.toString().equals("[")) {
                    result = defaultValue;
                } else {
                    String processList = sb.toString().substring(0, sb.length() - 1) + "]"; // 去除最后一个逗号

                    // Only a non-empty list is stored; names x and y give "[x,y]" in the set's
                    // iteration order.
                    store.setProcessList(processList);
                    result = store.getProcessList();
                }
            } catch (Throwable e) {
                logError(e);
                result = defaultValue;
            }
        } else {
            result = store.getProcessList();
        }

        return result;
    }

    public String getAppDigest() {
        String result;

        // The digest is stored whatever AppSignatureUtils returns, so an empty digest is computed
        // again on the next call.
        if (store.getAppDigest().isEmpty()) {
            String digest = AppSignatureUtils.getDigest(appContext);
            store.setAppDigest(digest);
            result = store.getAppDigest();
        } else {
            result = store.getAppDigest();
        }

        return result;
    }

    /**
     * Sets bit i when entry i of the provider's list is currently installed, comparing names
     * lower-cased under the default locale, then Base64-encodes the bit array's bytes. A fetch
     * error or a null or empty list gives a fixed marker string instead, and nothing here is
     * cached.
     */
    public String getInstalledListBitmap() {
        String result;

        if (appContext == null) {
            result = defaultValue;
        } else if (appListProvider.hasFetchError()) {
            result = "fetch list error";
        } else {
            List<String> installedList = appListProvider.getPackageList();
            if (installedList != null && installedList.size() > 0) {
                List<ApplicationInfo> apps = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
                List<String> currentInstalledList = new ArrayList<>();

                for (ApplicationInfo app : apps) {
                    currentInstalledList.add(app.packageName.toLowerCase(Locale.getDefault()));
                }

                AppSignatureUtils.BitArray bitArray = new AppSignatureUtils.BitArray(installedList.size());
                for (int i = 0; i < installedList.size(); i++) {
                    // contains scans the whole list each time, so the cost grows with list size
                    // times the number of installed apps.
                    if (currentInstalledList.contains(installedList.get(i).toLowerCase(Locale.getDefault()))) {
                        bitArray.set(i);
                    }
                }

                result = Base64.encodeToString(bitArray.bytes, Base64.DEFAULT);
            } else {
                result = "empty list";
            }
        }

        return result;
    }

}
