/*
 * Holds one process-wide CatMonitor wrapping a CommandBatchMonitor; init creates it once, and
 * getMonitor returns the wrapped monitor, or null before init.
 */
package com.sankuai.erp.platform.component.cat;

/**
 * CAT监控组件封装类
 *
 */
public class CatMonitor {
    private static volatile CatMonitor instance;

    private com.dianping.monitor.impl.CommandBatchMonitor monitor;

    public CatMonitor(com.dianping.monitor.impl.CommandBatchMonitor monitor) {
        this.monitor = monitor;
    }

    public static void init(com.dianping.monitor.impl.CommandBatchMonitor monitor) {
        if (instance == null) {
            synchronized (CatMonitor.class) {
                // The second check inside the lock stops racing threads from each creating an
                // instance; later init calls keep the first monitor.
                if (instance == null) {
                    instance = new CatMonitor(monitor);
                }
            }
        }
    }

    public static com.dianping.monitor.impl.CommandBatchMonitor getMonitor() {
        return instance != null ? instance.monitor : null;
    }
}
