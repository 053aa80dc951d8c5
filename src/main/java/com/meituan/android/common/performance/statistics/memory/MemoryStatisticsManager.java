/*
 * Lazily created singleton that drives one MemoryStatistics. init starts it and sets its cache
 * type, start begins per-tick sampling, and release stops both and clears the singleton, so the
 * next getInstance builds a new manager with new statistics. refresh calls release when memory
 * sampling is turned off in the config.
 */
package com.meituan.android.common.performance.statistics.memory;

import com.meituan.android.common.performance.common.CommonConfig;
import com.meituan.android.common.performance.statistics.MonitorManager;

public class MemoryStatisticsManager implements MonitorManager{

    MemoryStatistics statistics;
    private static volatile MemoryStatisticsManager instance;

    private boolean started = false;

    /**
     * Double-checked locking on the volatile field, so only one manager is built when several
     * threads call this at once.
     */
    public static MemoryStatisticsManager getInstance(){
        if(instance == null){
            synchronized(MemoryStatisticsManager.class){
                if(instance == null){
                    instance = new MemoryStatisticsManager();
                }
            }
        }
        return instance;
    }

    public MemoryStatisticsManager() {
        started = false;
        statistics = new MemoryStatistics();
    }

    @Override
    public void init() {
        statistics.start();
        started = true;
    }

    @Override
    public void start() {
        statistics.startMonitoring();
    }

    @Override
    public void release() {
        statistics.stopMonitoring();
        statistics.stop();
        started = false;
        // Callers that still hold the old reference keep a stopped MemoryStatistics; only
        // getInstance hands out a fresh one.
        instance = null;
    }

    @Override
    public void refresh() {
        if(!CommonConfig.getInstance().getMonitorConfig().isMemoryEnabled()) {
            release();
        }
    }

    public long getUsedMemory(){
        return statistics.getUsedMemory();
    }

}
