/*
 * Converts between pixels and dp or sp units using the context's DisplayMetrics, and reads the
 * activity's display size in pixels. Each conversion adds 0.5 before the int cast, so positive
 * results round to the nearest whole unit instead of truncating. dp conversions use density, while
 * sp conversions use scaledDensity, which also reflects the user's font size setting. Each method
 * first lets PatchProxy return a replacement result when changeQuickRedirect supplies one.
 */
package com.sankuai.erp.platform.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DisplayUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DisplayUtils() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "9582c18da6eacab165ddafa38cfcb623", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9582c18da6eacab165ddafa38cfcb623", new Class[0], Void.TYPE);
        }
    }

    /**
     * Example: at density 2.0, 15 px gives 15 / 2 + 0.5 = 8.0, so 8 dp. The cast truncates toward
     * zero, so negative inputs round upward: -3.4 px at density 1.0 gives -2.9, cast to -2 rather
     * than -3.
     */
    public static int px2dp(Context context, float pxValue) {
        if (PatchProxy.isSupport(new Object[]{context, new Float(pxValue)}, null, changeQuickRedirect, true, "8ada60311629953656e173f7764ad89a", new Class[]{Context.class, Float.TYPE}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{context, new Float(pxValue)}, null, changeQuickRedirect, true, "8ada60311629953656e173f7764ad89a", new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        }
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Example: 10 dp at density 1.5 gives 15.0 + 0.5 = 15.5, cast to 15 px.
     */
    public static int dp2px(Context context, float dpValue) {
        if (PatchProxy.isSupport(new Object[]{context, new Float(dpValue)}, null, changeQuickRedirect, true, "5537663dfd49118ad7c885a23e0ade78", new Class[]{Context.class, Float.TYPE}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{context, new Float(dpValue)}, null, changeQuickRedirect, true, "5537663dfd49118ad7c885a23e0ade78", new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        }
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Same rounding as px2dp but divides by scaledDensity. With density 2.0 and a 1.15 font scale,
     * scaledDensity is 2.3, so 23 px gives 10.5, cast to 10 sp.
     */
    public static int px2sp(Context context, float pxValue) {
        if (PatchProxy.isSupport(new Object[]{context, new Float(pxValue)}, null, changeQuickRedirect, true, "e89bc4e04d6ae374524e6daed9b78081", new Class[]{Context.class, Float.TYPE}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{context, new Float(pxValue)}, null, changeQuickRedirect, true, "e89bc4e04d6ae374524e6daed9b78081", new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        }
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * Example: 14 sp at scaledDensity 3.0 gives 42.0 + 0.5 = 42.5, cast to 42 px.
     */
    public static int sp2px(Context context, float spValue) {
        if (PatchProxy.isSupport(new Object[]{context, new Float(spValue)}, null, changeQuickRedirect, true, "0ce70a30594c20355244d5023cf3e727", new Class[]{Context.class, Float.TYPE}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{context, new Float(spValue)}, null, changeQuickRedirect, true, "0ce70a30594c20355244d5023cf3e727", new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        }
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Fills a fresh DisplayMetrics from the activity's default display and returns its height in
     * pixels; a null activity gives 0.
     */
    public static int getScreenHeight(Activity act) {
        if (PatchProxy.isSupport(new Object[]{act}, null, changeQuickRedirect, true, "6751479b0ebce885a03a732d213ffee1", new Class[]{Activity.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{act}, null, changeQuickRedirect, true, "6751479b0ebce885a03a732d213ffee1", new Class[]{Activity.class}, Integer.TYPE);
        }
        if (act != null) {
            DisplayMetrics dm = new DisplayMetrics();
            act.getWindowManager().getDefaultDisplay().getMetrics(dm);
            return dm.heightPixels;
        }
        return 0;
    }

    /**
     * Width counterpart of getScreenHeight, also returning 0 for a null activity.
     */
    public static int getScreenWidth(Activity act) {
        if (PatchProxy.isSupport(new Object[]{act}, null, changeQuickRedirect, true, "45b4be3a4d1a6ef1f0f41f8d03c1311a", new Class[]{Activity.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{act}, null, changeQuickRedirect, true, "45b4be3a4d1a6ef1f0f41f8d03c1311a", new Class[]{Activity.class}, Integer.TYPE);
        }
        if (act != null) {
            DisplayMetrics dm = new DisplayMetrics();
            act.getWindowManager().getDefaultDisplay().getMetrics(dm);
            return dm.widthPixels;
        }
        return 0;
    }
}
