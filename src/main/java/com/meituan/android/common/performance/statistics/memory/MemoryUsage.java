/*
 * Reads the Java runtime's heap counters in kilobytes (>> 10 divides by 1024) and reports used
 * heap as total minus free.
 */
package com.meituan.android.common.performance.statistics.memory;

public class MemoryUsage {

    public long getTotalMemory() {
        return (Runtime.getRuntime().totalMemory()) >> 10;
    }

    public long getFreeMemory() {
        return (Runtime.getRuntime().freeMemory()) >> 10;
    }

    public long getUsedMemory() {
        // The two counters are read by separate calls, so they can come from slightly different
        // moments.
        Long totalMemory = getTotalMemory();
        Long freeMemory = getFreeMemory();
        return totalMemory - freeMemory;
    }
}
