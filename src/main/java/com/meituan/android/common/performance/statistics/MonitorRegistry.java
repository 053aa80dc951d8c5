/*
 * Keeps the crash, CPU and memory statistics monitors in a map keyed by each monitor's tag. Init
 * must run before start because it is what creates, initializes and registers all three. Release
 * stops and releases each monitor, then releases the cache manager. Refresh removes the CPU or
 * memory monitor when the current configuration disables it, looking each one up by class name, so
 * removal finds a monitor only if its tag equals that name.
 */
package com.meituan.android.common.performance.statistics;

import com.meituan.android.common.performance.PerformanceManager;
import com.meituan.android.common.performance.cache.CacheManager;
import com.meituan.android.common.performance.common.CommonConfig;
import com.meituan.android.common.performance.statistics.crash.CrashStatistics;
import com.meituan.android.common.performance.statistics.cpu.CpuStatistics;
import com.meituan.android.common.performance.statistics.memory.MemoryStatistics;

import java.util.HashMap;
import java.util.Map;

/**
 * It manages the monitors of this SDK.
 *
 */
public class MonitorRegistry implements MonitorManager {

    private Map<String, BaseStatistics> monitors;

    MonitorRegistry() {
        monitors = new HashMap<>();
    }

    @Override
    public void init() {

        CrashStatistics crashStatistics = new CrashStatistics(PerformanceManager.getContext());
        crashStatistics.init();
        monitors.put(crashStatistics.getTag(), crashStatistics);

        CpuStatistics cpuStatistics = new CpuStatistics();
        cpuStatistics.init();
        monitors.put(cpuStatistics.getTag(), cpuStatistics);

        MemoryStatistics memoryStatistics = new MemoryStatistics();
        memoryStatistics.init();
        monitors.put(memoryStatistics.getTag(), memoryStatistics);
    }

    @Override
    public void start() {
        for (String tag : monitors.keySet()) {
            monitors.get(tag).start();
        }
    }

    @Override
    public void release() {

        for (String tag : monitors.keySet()) {
            BaseStatistics statistics = monitors.get(tag);
            statistics.stop();
            statistics.release();
        }

        // This runs after the loop, so every monitor is stopped and released before the cache
        // manager is released.
        CacheManager.release();
    }

    @Override
    public void refresh() {
        if (!CommonConfig.getInstance().getMonitorConfig().isCpuEnabled()) {
            removeMonitor(CpuStatistics.class.getName());
        }

        if (!CommonConfig.getInstance().getMonitorConfig().isMemoryEnabled()) {
            removeMonitor(MemoryStatistics.class.getName());
        }
    }

    private void removeMonitor(String name) {
        // An unknown or already removed name returns without effect, so refresh can safely run
        // more than once.
        BaseStatistics statistics = monitors.get(name);
        if (statistics == null) {
            return;
        }
        statistics.stop();
        statistics.release();
        monitors.remove(name);
    }
}
