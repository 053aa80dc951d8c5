package com.meituan.uuid;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Finds the installed apps that share the UUID through their MTCommonDataProvider.
 */
public class PackageHelper {
    /** Apps asked first when none is found installed; this build knows of no sibling app. */
    public static final List<String> DEFAULT_PACKAGES = Collections.emptyList();

    public static List<String> getPackageNameList(Context context) {
        List<String> result = new ArrayList<String>();
        try {
            PackageManager pm = context.getPackageManager();
            for (PackageInfo info : pm.getInstalledPackages(0)) {
                if (pm.resolveContentProvider(info.packageName + ".UUIDprovider", 0) != null) {
                    result.add(info.packageName);
                }
            }
        } catch (Exception e) {
            UUIDHelper.getInstance().getEventLogProvider().throwableReport(e);
        }
        return result;
    }

    /** Default apps first, in their order, then the rest by name; the list itself is not changed. */
    public static List<String> sortPackagesByPriority(Context context, List<String> packages) {
        List<String> rest = new ArrayList<String>(packages);
        List<String> sorted = new ArrayList<String>();
        for (String p : DEFAULT_PACKAGES) {
            if (rest.remove(p)) {
                sorted.add(p);
            }
        }
        Collections.sort(rest);
        sorted.addAll(rest);
        return sorted;
    }
}
