/*
 * Reports whether the app holds a given permission, returning false rather than throwing when the
 * check fails.
 */
package com.meituan.android.common.utils.mtguard;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.PermissionChecker;

import com.meituan.android.common.utils.mtguard.MTGLog.MTGLogger;

public class PermissionUtils {
    /**
     * An app targeting API 23 or later on an API 23+ device uses Context.checkSelfPermission. All
     * other cases use the support PermissionChecker, whose app-op check can also deny a
     * legacy-target app.
     */
    public static boolean checkPermission(String permission, Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (context.getApplicationContext().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                    return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
                }

                return PermissionChecker.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            }

            return PermissionChecker.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            MTGLogger.logThrowable(e);
        }

        return false;
    }
}
