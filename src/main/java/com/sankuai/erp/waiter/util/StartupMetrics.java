/*
 * Records startup timings with the metrics library. initMetrics sets up MetricsManager, and
 * stopSpeedMeter marks named points on its timer. A page meter from startSpeedMeter collects
 * onCreate, onCreateView, onStart, onResume and operable splits. That meter is finished either at
 * resume when popAndSwap is true or at markOperable, and the boolean those two return tells the
 * caller whether to continue UI initialization. Each mark method does nothing when the meter is
 * null or master is false.
 */
package com.sankuai.erp.waiter.util;

import android.content.Context;

import com.meituan.metrics.MetricsManager;
import com.meituan.metrics.speedmeter.SpeedMeter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.sdk.MetricsConfig;

/**
 * startup performance metric
 */

public class StartupMetrics {
    /**
     * Hook passed to PatchProxy by every method; when isSupport is true, accessDispatch takes the
     * call and the body below does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Split names; the mark methods below record ON_CREATE through OPERABLE in the order of the
     * page lifecycle.
     */
    public static final String APP_ON_CREATE = "appOnCreate";

    /**
     * 启动页onCreate的时候
     */
    public static final String SPLASH_ON_CREATE = "splashOnCreate";

    /**
     * 启动页onResume的时候
     */
    public static final String SPLASH_ON_RESUME = "splashOnResume";


    /**
     * 启动页的主阶段进程完成
     */
    public static final String ON_CREATE = "onCreate";
    public static final String ON_CREATE_VIEW = "onCreateView";
    public static final String ON_START = "onStart";
    public static final String ON_RESUME = "onResume";
    /**
     * 页面完全可操作时
     */
    public static final String OPERABLE = "operable";


    public StartupMetrics() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "ee54ff921b6ba9294e6f5a71d753a554", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee54ff921b6ba9294e6f5a71d753a554", new Class[0], void.class);
        }
    }

    /**
     * The application context taken from the given context is passed on, together with debug
     * wrapped in MetricsConfig.
     */
    public static void initMetrics(Context context, boolean debug) {
        //判断PatchProxy.isSupport
        if (PatchProxy.isSupport(new Object[]{context, new Byte(debug ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "4e61ed4c5063f10bf81e0e9e011c5e78", new Class[]{Context.class, boolean.class}, void.class)) {
            // Booleans are boxed as Byte 1 or 0 for PatchProxy, while the Class array still
            // declares boolean.
            PatchProxy.accessDispatch(new Object[]{context, new Byte(debug ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "4e61ed4c5063f10bf81e0e9e011c5e78", new Class[]{Context.class, boolean.class}, void.class);
        } else {
            MetricsManager.getInstance().init(context.getApplicationContext(), new MetricsConfig(debug));
        }

    }

    public static void stopSpeedMeter(String name, boolean finish) {
        //判断PatchProxy.isSupport
        if (PatchProxy.isSupport(new Object[]{name, new Byte(finish ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "5da2f9f886718f32d3fb210f95c8e46f", new Class[]{String.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{name, new Byte(finish ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "5da2f9f886718f32d3fb210f95c8e46f", new Class[]{String.class, boolean.class}, void.class);
        } else {
            // startTimer records a split under the name on the startup meter; with finish true,
            // startMonitoring then finishes that meter and reports it.
            if (finish) {
                MetricsManager.getInstance().startTimer(name).startMonitoring();
            } else {
                MetricsManager.getInstance().startTimer(name);
            }
        }

    }

    public static SpeedMeter startSpeedMeter(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, null, changeQuickRedirect, true, "89d79889b02de0e57a5c9a3cbf197bf8", new Class[]{String.class}, SpeedMeter.class)) {
            return (SpeedMeter) PatchProxy.accessDispatch(new Object[]{name}, null, changeQuickRedirect, true, "89d79889b02de0e57a5c9a3cbf197bf8", new Class[]{String.class}, SpeedMeter.class);
        } else {
            // forCustom creates a meter named by the caller and records ON_CREATE right away, so
            // the first split is taken at the moment this is called.
            SpeedMeter meter = SpeedMeter.forCustom(name);
            meter.recordSplit(ON_CREATE);
            return meter;
        }

    }

    public static void markCreateView(SpeedMeter speedMeter, boolean master) {
        //判断PatchProxy.isSupport
        if (PatchProxy.isSupport(new Object[]{speedMeter, new Byte(master ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "3d5ab127551d94712ac42e5dd032e6d8", new Class[]{SpeedMeter.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{speedMeter, new Byte(master ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "3d5ab127551d94712ac42e5dd032e6d8", new Class[]{SpeedMeter.class, boolean.class}, void.class);
        } else {
            // Only the master phase records, so other callers pass through without touching the
            // meter.
            if (speedMeter != null && master) {
                speedMeter.recordSplit(ON_CREATE_VIEW);
            }
        }

    }

    public static void markStart(SpeedMeter speedMeter, boolean master) {
        //判断PatchProxy.isSupport
        if (PatchProxy.isSupport(new Object[]{speedMeter, new Byte(master ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "c56ce65609ed5839775612197e556b95", new Class[]{SpeedMeter.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{speedMeter, new Byte(master ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "c56ce65609ed5839775612197e556b95", new Class[]{SpeedMeter.class, boolean.class}, void.class);
        } else {
            if (speedMeter != null && master) {
                // Same guard as markCreateView: nothing is recorded for a null meter or when
                // master is false.
                speedMeter.recordSplit(ON_START);
            }
        }

    }

    /**
     * @param master     主阶段进程
     * @param popAndSwap 为true时记录后结束计时
     * @return 返回true，继续执行UI组件初始化，否则截断
     */
    public static boolean markResume(SpeedMeter speedMeter, boolean master, boolean popAndSwap) {
        //判断PatchProxy.isSupport
        if (PatchProxy.isSupport(new Object[]{speedMeter, new Byte(master ? (byte) 1 : (byte) 0), new Byte(popAndSwap ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "1490418b07815e9306c6dc2c028b6df7", new Class[]{SpeedMeter.class, boolean.class, boolean.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{speedMeter, new Byte(master ? (byte) 1 : (byte) 0), new Byte(popAndSwap ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "1490418b07815e9306c6dc2c028b6df7", new Class[]{SpeedMeter.class, boolean.class, boolean.class}, boolean.class);
        } else {
            if (speedMeter != null && master) {
                // With popAndSwap, onResume is the final split: finish ends the meter, and false
                // tells the caller to stop UI initialization here.
                if (popAndSwap) {
                    speedMeter.recordSplit(ON_RESUME).finish();
                    return false;
                } else {
                    speedMeter.recordSplit(ON_RESUME);
                }
            }
            // Returns true for a null meter, for a non-master caller and after a plain onResume
            // split, so initialization continues.
            return true;
        }

    }

    /**
     * @param master     主阶段进程
     * @return 返回true，继续执行UI组件初始化，否则截断
     */
    public static boolean markOperable(SpeedMeter speedMeter, boolean master) {
        //判断PatchProxy.isSupport
        if (PatchProxy.isSupport(new Object[]{speedMeter, new Byte(master ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ade54ce5aea2f031408be0d3f560cacb", new Class[]{SpeedMeter.class, boolean.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{speedMeter, new Byte(master ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "ade54ce5aea2f031408be0d3f560cacb", new Class[]{SpeedMeter.class, boolean.class}, boolean.class);
        } else {
            // Records the operable split, finishes the meter and returns false. Otherwise it
            // returns true, the same contract as markResume.
            if (speedMeter != null && master) {
                speedMeter.recordSplit(OPERABLE).finish();
                return false;
            }
            return true;
        }

    }
}
