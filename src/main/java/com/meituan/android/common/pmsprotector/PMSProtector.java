/*
 * At class load, reads a non-public static field through reflection, from a framework class whose
 * name is given as a Base64 string. If the object stored there is a dynamic proxy, it inspects the
 * class name of the proxy's invocation handler. When that name contains both of two Base64-encoded
 * substrings, pmsinfo is set to 3. Any failure along the way is logged, and pmsinfo keeps its
 * starting value of 0.
 */
package com.meituan.android.common.pmsprotector;

import android.util.Base64;

import com.meituan.android.common.utils.mtguard.MTGLog.MTGLogger;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public class PMSProtector {

    /**
     * 0 means no match was found; lsPMS sets it to 3 only when the handler name matches.
     */
    private static int pmsinfo = 0;

    static {
        // Runs the check once, the first time the class is initialized; later calls to lsPMS
        // repeat it.
        lsPMS();
    }

    public static void lsPMS() {
        try {
            Class<?> activityThreadClass = Class.forName(new String(Base64.decode("YW5kcm9pZC5hcHAuQWN0aXZpdHlUaHJlYWQ=", Base64.DEFAULT)));
            // currentActivityThread is a static method, so invoke is given a null receiver.
            Object activityThread = activityThreadClass.getDeclaredMethod("currentActivityThread").invoke(null);
            Field activitythreadField = activityThreadClass.getDeclaredField(new String(Base64.decode("c1BhY2thZ2VNYW5hZ2Vy", Base64.DEFAULT)));
            // The field is not public, so access has to be opened before get can read it.
            activitythreadField.setAccessible(true);
            Object iPackageManager = activitythreadField.get(activityThread);
            // Only a dynamic proxy has an invocation handler whose class name can be inspected
            if (iPackageManager instanceof Proxy) {
                InvocationHandler invo = Proxy.getInvocationHandler(iPackageManager);
                String handlename = invo.getClass().getName();
                // Both substrings must appear in the handler name; a name that contains only one
                // of them leaves pmsinfo unchanged.
                if (handlename.length() > 0 && handlename.contains(new String(Base64.decode("dmlydHVhbA==", Base64.DEFAULT))) && handlename.contains(new String(Base64.decode("aG9vaw==", Base64.DEFAULT)))) {
                    pmsinfo = 3;
                }
            }
        } catch (Throwable e) {
            // Catching Throwable means a missing class, a missing field or a refused reflective
            // access is only logged and does not break class initialization.
            MTGLogger.logThrowable(e);
        }
    }
}
