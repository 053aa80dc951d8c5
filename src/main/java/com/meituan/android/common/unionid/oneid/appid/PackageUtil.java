/*
 * Collects the names of other installed packages that declare a provider whose authority contains
 * their own package name followed by ".AppIdProvider", the authority that AppIdProvider.getUri
 * addresses.
 */
package com.meituan.android.common.unionid.oneid.appid;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class PackageUtil {
    static List<String> getPackageNameList(Context context) {
        List<String> list = new ArrayList<>();
        try {
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> packageInfoList = pm.getInstalledPackages(0);
            for (PackageInfo packageInfo : packageInfoList) {
                String packageName = packageInfo.packageName;
                PackageInfo info;
                try {
                    // The installed list is fetched without flags, so provider info is requested
                    // for each package separately; a package that cannot be found by then is
                    // skipped.
                    info = pm.getPackageInfo(packageName, PackageManager.GET_PROVIDERS);
                } catch (PackageManager.NameNotFoundException e) {
                    continue;
                }
                if (isUUIDProviderExist(info, packageName)) {
                    list.add(packageName);
                }

            }
        } catch (Exception e) {

        }
        // Any exception while listing ends the scan but keeps the names found so far; the calling
        // app's own package is then removed so only other apps remain.
        list.remove(context.getPackageName());
        return list;
    }

    private static boolean isUUIDProviderExist(PackageInfo info, String pkgName) {
        if (info != null && info.providers != null) {
            for (ProviderInfo provider : info.providers) {
                if (!TextUtils.isEmpty(provider.authority) && provider.authority.contains(pkgName + ".AppIdProvider")) {
                    return true;
                }
            }
        }
        return false;
    }
}
