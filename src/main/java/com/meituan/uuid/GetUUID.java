package com.meituan.uuid;

import android.content.Context;
import android.text.TextUtils;

/**
 * Entry point of the device UUID: the id is looked up once per process (this app's store, then
 * same-signed apps, then the shared encrypted file) and registered when none is found; the result
 * is kept in this app's store and in memory.
 */
public class GetUUID {
    private static volatile GetUUID instance;
    private volatile String uuid;

    private GetUUID() {
    }

    public static GetUUID getInstance() {
        if (instance == null) {
            synchronized (GetUUID.class) {
                if (instance == null) {
                    instance = new GetUUID();
                }
            }
        }
        return instance;
    }

    public synchronized String getUUID(Context context) {
        if (!TextUtils.isEmpty(uuid)) {
            return uuid;
        }
        Context appContext = UUIDUtils.getAppContext(context);
        String found = UUIDHelper.getUUIDFromLocal(appContext);
        if (!UUIDHelper.checkUUIDValid(found)) {
            for (String packageName : PackageHelper.sortPackagesByPriority(appContext, PackageHelper.getPackageNameList(appContext))) {
                if (packageName.equals(appContext.getPackageName())) {
                    continue;
                }
                found = UUIDHelper.getFromOtherAppByContentProvider(appContext, packageName);
                if (UUIDHelper.checkUUIDValid(found)) {
                    break;
                }
            }
        }
        if (!UUIDHelper.checkUUIDValid(found)) {
            found = UUIDHelper.registerFromServer(appContext);
        }
        if (!TextUtils.isEmpty(found)) {
            UUIDSaveManager.getInstance().saveToCurrentApp(appContext, found);
            uuid = found;
        }
        return found;
    }
}
