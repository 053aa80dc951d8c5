/*
 * Checks a permission grant array. It returns true only when the array is non-empty and every
 * entry is PERMISSION_GRANTED. A null or empty array, as given for an interrupted request, yields
 * false.
 */
package com.meituan.android.mtnb.system;

import android.content.pm.PackageManager;

public class PermissionUtil {
    PermissionUtil() {
    }

    public static boolean isAllGranted(int[] grantResults) {
        boolean flag = false;
        if (grantResults != null && grantResults.length > 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }

            flag = true;
        }

        return flag;

    }
}
