/*
 * Throttles and locks repeated clicks by string key, using one shared concurrent map of
 * last-allowed click times. allowClickWithin lets a click through only if the key is unlocked and
 * at least the given interval has passed since its last allowed click, and then it records the
 * current time. The lock methods store -1 for a key, which blocks every click until unlockClick or
 * clearClickRecord removes the entry. A null or empty key is never throttled or locked.
 */
package com.sankuai.erp.platform.util;

import android.os.SystemClock;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.ConcurrentHashMap;

public class ClickThrottle {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 默认按钮点击间隔时间
     */
    private static final int minIntervalMs = 750;
    /**
     * 按钮点击
     */
    public static final String buttonClickKey = "click:button-click";

    /**
     * Maps each key to the elapsedRealtime of its last allowed click, or to -1 while the key is
     * locked. A missing entry means the next click is allowed.
     */
    private static ConcurrentHashMap<String, Long> lastClickTimes;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ec3de0ab91663ecc5837a2e75bbdd086", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ec3de0ab91663ecc5837a2e75bbdd086", new Class[0], Void.TYPE);
        } else {
            lastClickTimes = new ConcurrentHashMap<>();
        }
    }

    public ClickThrottle() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "32fc0a14ba8bb3ce2e7072b9e5f5a2ce", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32fc0a14ba8bb3ce2e7072b9e5f5a2ce", new Class[0], Void.TYPE);
        }
    }

    /**
     * 是否允许点击
     */
    public static boolean allowClick(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, null, changeQuickRedirect, true, "73859dc91c6142b378c31ea52eb7de4d", new Class[]{String.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{key}, null, changeQuickRedirect, true, "73859dc91c6142b378c31ea52eb7de4d", new Class[]{String.class}, Boolean.TYPE);
        }
        // TextUtils.isEmpty is also true for null, so a null key is always allowed.
        if (TextUtils.isEmpty(key)) {
            return true;
        }
        // Uses the default 750 ms interval.
        return allowClickWithin(key, minIntervalMs);
    }

    /**
     * 是否允许再规定时间内点击
     */
    public static boolean allowClickWithin(String key, int milliseconds) {
        if (PatchProxy.isSupport(new Object[]{key, new Integer(milliseconds)}, null, changeQuickRedirect, true, "a3200853064ec368448a6972105ac8ee", new Class[]{String.class, int.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{key, new Integer(milliseconds)}, null, changeQuickRedirect, true, "a3200853064ec368448a6972105ac8ee", new Class[]{String.class, int.class}, Boolean.TYPE);
        }
        if (TextUtils.isEmpty(key)) {
            return true;
        }
        boolean isAllow = true;
        // elapsedRealtime counts from boot and does not jump when the wall clock is changed.
        Long now = SystemClock.elapsedRealtime();

        Long lastClick = lastClickTimes.get(key);

        // Example with 750 ms: last click at 10000 and now 10500 gives 500 < 750, so the click is
        // denied; at 10800 it is allowed. A -1 entry denies at any time.
        if (lastClick != null && (lastClick == -1 || now - lastClick < milliseconds)) {
            isAllow = false;
        }

        // Denied clicks leave the stored time alone, so the interval is always measured from the
        // last allowed click.
        if (isAllow) {
            lastClickTimes.put(key, now);
        }
        return isAllow;
    }


    /**
     * 尝试锁定点击
     *
     * @return true 锁定成功，false 锁定失败
     */
    public static boolean tryLockClick(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, null, changeQuickRedirect, true, "f6773005e057fdd639a5a2ae2fcdac2f", new Class[]{String.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{key}, null, changeQuickRedirect, true, "f6773005e057fdd639a5a2ae2fcdac2f", new Class[]{String.class}, Boolean.TYPE);
        }
        if (TextUtils.isEmpty(key)) {
            return true;
        }
        return tryLockClickWithin(key, minIntervalMs);
    }

    /**
     * 在一定时间内 尝试锁定点击
     */
    public static boolean tryLockClickWithin(String key, int milliseconds) {
        if (PatchProxy.isSupport(new Object[]{key, new Integer(milliseconds)}, null, changeQuickRedirect, true, "d3728ebbd0ab277f914fb94e856ebe43", new Class[]{String.class, int.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{key, new Integer(milliseconds)}, null, changeQuickRedirect, true, "d3728ebbd0ab277f914fb94e856ebe43", new Class[]{String.class, int.class}, Boolean.TYPE);
        }
        if (TextUtils.isEmpty(key)) {
            return true;
        }
        // The click must first pass the normal interval check. Only then is the key locked.
        boolean isAllow = allowClickWithin(key, milliseconds);
        if (isAllow) {
            // Overwrites the time just stored with -1, so later clicks on this key are denied
            // until it is unlocked or cleared.
            lastClickTimes.put(key, -1L);
        }
        return isAllow;
    }

    /**
     * 锁定点击
     */
    public static void lockClick(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, null, changeQuickRedirect, true, "77d641b245f3681e4d2829b6472600cf", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key}, null, changeQuickRedirect, true, "77d641b245f3681e4d2829b6472600cf", new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Locks without any interval check, replacing whatever time was stored.
        lastClickTimes.put(key, -1L);
    }


    /**
     * 释放锁定的点击
     */
    public static void unlockClick(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, null, changeQuickRedirect, true, "0778d71dcdfbb08fa4a30c10fc8f950e", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key}, null, changeQuickRedirect, true, "0778d71dcdfbb08fa4a30c10fc8f950e", new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (TextUtils.isEmpty(key)) {
            return;
        }
        Long lastClick = lastClickTimes.get(key);
        // Removes the entry only while it is locked. A stored click time stays, so the normal
        // interval still applies.
        if (lastClick != null && lastClick == -1L) {
            lastClickTimes.remove(key);
        }
    }

    /**
     * 清理点击标记
     */
    public static void clearClickRecord(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, null, changeQuickRedirect, true, "4d98be17bede7ae9a260ac0d5646fc5c", new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key}, null, changeQuickRedirect, true, "4d98be17bede7ae9a260ac0d5646fc5c", new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (TextUtils.isEmpty(key)) {
            return;
        }
        Long lastClick = lastClickTimes.get(key);
        // Unlike unlockClick, this removes the entry whether it holds a time or a lock, so the
        // next click on the key is allowed at once.
        if (lastClick != null) {
            lastClickTimes.remove(key);
        }
    }

}
