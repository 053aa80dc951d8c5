/*
 * Static Android UI helpers: one adds a support-library fragment to a container view in its own
 * transaction, another colors an activity's status bar. Each method first lets PatchProxy redirect
 * the call through changeQuickRedirect and returns without running its own body when it does.
 */
package com.sankuai.erp.platform.util;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UiUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public UiUtil() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "304e5f28f0b6062f11b6af7926dcd5b4", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "304e5f28f0b6062f11b6af7926dcd5b4", new Class[0], Void.TYPE);
        }
    }

    public static void addFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, int containerId) {
        if (PatchProxy.isSupport(new Object[]{fragmentManager, fragment, new Integer(containerId)}, null, changeQuickRedirect, true, "8a47525f63fecde0a379b12afbf8d70a", new Class[]{FragmentManager.class, Fragment.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragmentManager, fragment, new Integer(containerId)}, null, changeQuickRedirect, true, "8a47525f63fecde0a379b12afbf8d70a", new Class[]{FragmentManager.class, Fragment.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Both arguments pass through MoneyUtils.requireNonNull before a transaction is begun.
        MoneyUtils.requireNonNull(fragmentManager);
        MoneyUtils.requireNonNull(fragment);
        // The add runs in its own transaction; commit schedules it rather than applying it at
        // once, and it throws if the activity's state has already been saved.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(containerId, fragment);
        transaction.commit();
    }

    /**
     * Same as the three-argument overload, but the fragment is registered under tag so
     * findFragmentByTag can find it later.
     */
    public static void addFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, int containerId, String tag) {
        if (PatchProxy.isSupport(new Object[]{fragmentManager, fragment, new Integer(containerId), tag}, null, changeQuickRedirect, true, "99c2360733d0a9f404abc08ca28469eb", new Class[]{FragmentManager.class, Fragment.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragmentManager, fragment, new Integer(containerId), tag}, null, changeQuickRedirect, true, "99c2360733d0a9f404abc08ca28469eb", new Class[]{FragmentManager.class, Fragment.class, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        MoneyUtils.requireNonNull(fragmentManager);
        MoneyUtils.requireNonNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(containerId, fragment, tag);
        transaction.commit();
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(color)}, null, changeQuickRedirect, true, "929b1c0d5142c70a6d66dd7118a18909", new Class[]{Activity.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Integer(color)}, null, changeQuickRedirect, true, "929b1c0d5142c70a6d66dd7118a18909", new Class[]{Activity.class, Integer.TYPE}, Void.TYPE);
        } else if (activity != null && !activity.isFinishing() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // Drop the translucent status flag and let the window draw the system bar background
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor takes effect only while the window draws the system bar
            // backgrounds itself.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }
}
