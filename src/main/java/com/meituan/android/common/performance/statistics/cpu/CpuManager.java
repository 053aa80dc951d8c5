/*
 * Process-wide lifecycle wrapper that creates one CpuStatistics and passes the MonitorManager
 * calls on to it. init prepares the statistics' cache and start begins periodic sampling, so init
 * is expected before start. release stops sampling and clears the singleton, so the next
 * getInstance builds a new manager.
 */
package com.meituan.android.common.performance.statistics.cpu;

import com.meituan.android.common.performance.common.CommonConfig;
import com.meituan.android.common.performance.statistics.MonitorManager;

/**
 * CPU管理
 */
public class CpuManager implements MonitorManager {
    /**
     * 单例
     */
    private static volatile CpuManager instance = null;

    /**
     * 是否开始
     */
    private boolean started = false;

    /**
     * 实时监控记录
     */
    private CpuStatistics cpuStatistics;


    public static CpuManager getInstance() {
        // Double-checked locking: the volatile field makes the finished instance visible to other
        // threads.
        if (instance == null) {
            synchronized (CpuManager.class) {
                if (instance == null) {
                    instance = new CpuManager();
                }
            }
        }
        return instance;
    }

    public CpuManager() {
        started = false;

        cpuStatistics = new CpuStatistics();
    }

    @Override
    public void init() {
        cpuStatistics.start();
        started = true;
    }

    @Override
    public void start() {
        cpuStatistics.startMonitoring();
    }

    @Override
    public void release() {
        cpuStatistics.stopMonitoring();
        cpuStatistics.destroy();
        started = false;
        instance = null;
    }

    @Override
    public void refresh() {
        // Only the monitor switch is checked here; when it is off, everything is torn down through
        // release.
        if (!CommonConfig.getInstance().getMonitorConfig().isEnabled()) {
            release();
        }
    }

    /**
     * 获取CPU当前使用率
     */
    public double getCpuUsage(){
        return cpuStatistics.getCpuUsage();
    }

}
