/*
 * Lazily builds one shared MonitorRegistry, exposed as a MonitorManager, using double-checked
 * locking. Destroy releases it and clears the reference, so a later call rebuilds it.
 */
package com.meituan.android.common.performance.statistics;

public class MonitorHolder {

    private static volatile MonitorManager instance;

    public static MonitorManager getInstance() {

        if (instance == null) {
            synchronized (MonitorHolder.class) {
                if (instance == null) {
                    instance = new MonitorRegistry();
                }
            }
        }

        return instance;
    }

    public static void destroy() {
        instance.release();
        instance = null;
    }
}
