package com.dianping.base.push.pushservice.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the push SDK's component switch helper (maker's push SDK, not in the tree): turns
 * a manifest service or receiver on or off without killing the app. A component the manifest
 * lacks is skipped.
 */
public class ComponentUtils {
    public static void enableService(Context context, Class<?> clazz) {
        set(context, clazz, PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
    }

    public static void disableService(Context context, Class<?> clazz) {
        set(context, clazz, PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
    }

    public static void enableReceiver(Context context, Class<?> clazz) {
        set(context, clazz, PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
    }

    public static void disableReceiver(Context context, Class<?> clazz) {
        set(context, clazz, PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
    }

    private static void set(Context context, Class<?> clazz, int state) {
        try {
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, clazz),
                    state, PackageManager.DONT_KILL_APP);
        } catch (RuntimeException e) {
            // not declared in this app's manifest
        }
    }
}
