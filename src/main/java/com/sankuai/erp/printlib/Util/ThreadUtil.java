/*
 * Two static thread helpers: a sleep that goes through SystemClock, and a check that throws when
 * called on the main thread; both skip their own work when a PatchProxy patch handles the call.
 */
package com.sankuai.erp.printlib.Util;

import android.os.Looper;
import android.os.SystemClock;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ThreadUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ThreadUtil() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "87bf36acb1d2466bd92e0c30c9aa2488", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "87bf36acb1d2466bd92e0c30c9aa2488", new Class[0], Void.TYPE);
        }
    }

    public static void sleep(long ms) {
        if (PatchProxy.isSupport(new Object[]{new Long(ms)}, null, changeQuickRedirect, true, "5f617172088c8a16112563e7bea48215", new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(ms)}, null, changeQuickRedirect, true, "5f617172088c8a16112563e7bea48215", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            // SystemClock.sleep does not throw InterruptedException; an interrupt during the wait
            // is deferred rather than ending it early.
            SystemClock.sleep(ms);
        }
    }

    /**
     * A thread without a Looper gets null from myLooper, which never equals the main looper, so
     * that thread passes the check.
     */
    public static void assertNotMainThread() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "40f3810b0b0d35a0debea8fffb5bdae2", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "40f3810b0b0d35a0debea8fffb5bdae2", new Class[0], Void.TYPE);
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new RuntimeException("Should not call on UI Thread");
        }
    }
}
