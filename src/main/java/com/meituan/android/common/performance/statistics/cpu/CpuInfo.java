/*
 * Measures this process's CPU use from Linux procfs counters. sampleCpuRate reads system-wide
 * ticks from /proc/stat and this process's ticks from /proc/<pid>/stat, waits 360 ms, reads both
 * again, and returns the app's share of all CPU time in that window. incrementalAppCpuRate instead
 * keeps the previous process reading and wall-clock time in fields, so each call measures from the
 * call before it. Both readers return 0 on any read or parse failure, and callers see that as an
 * ordinary value.
 */
package com.meituan.android.common.performance.statistics.cpu;

import com.meituan.android.common.performance.utils.Logger;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * CPU 信息
 */
public class CpuInfo {
    private final String tag="MTPerformance.CpuInfo";

    private double lastAppCpuTime = 0;
    private long lastSampleTime = 0;
    /**
     * 采样CPU使用率
     */
    public double sampleCpuRate() {
        long firstCpuTime = getTotalCpuTime();
        long firstAppTime = getAppCpuTime();

        try {

            // 两次采样间隔 360ms
            Thread.sleep(360);

        } catch (Throwable e) {
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            Logger.log(getClass().getSimpleName(), e.toString());
        }

        long secondCpuTime = getTotalCpuTime();
        long secondAppTime = getAppCpuTime();

        // 计算百分比
        return secondCpuTime - firstCpuTime != 0 ? 100.0 * (secondAppTime - firstAppTime)
                / (secondCpuTime - firstCpuTime) : 0;
    }

    /**
     * cpu的增量
     */
    public double incrementalAppCpuRate() {
        // A zero baseline means no earlier reading exists, so the call only primes the fields and
        // returns 0.
        if (lastAppCpuTime != 0) {
            long currentAppCpuTime = getAppCpuTime();
            /**
             * cpu_rate = 相邻采样时间点内应用CPU时间的增量 * 10 * 100 / 时间差
             * */
            double cpuRate = 10.0 * (currentAppCpuTime - lastAppCpuTime) / (System.currentTimeMillis() - lastSampleTime) * 100;

            lastSampleTime = System.currentTimeMillis();
            lastAppCpuTime = currentAppCpuTime;

            return cpuRate;

        } else {

            // A failed read stores 0 here, so the next call primes again and also returns 0.
            lastAppCpuTime = getAppCpuTime();
            lastSampleTime = System.currentTimeMillis();
            return 0;
        }

    }

    /**
     * 获取系统总CPU使用时间
     * <p>
     * cat /proc/stat
     * user nice system idle iowait irq softirq stealstolen guest
     */
    public long getTotalCpuTime() {
        String[] cpuInfos = null;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/stat")), 1000);
            String load = reader.readLine();
            reader.close();
            // The aggregate line starts with the cpu label and two spaces. Splitting on a single
            // space leaves an empty element at index 1, so the seven counters fall at indexes 2 to
            // 8.
            cpuInfos = load.split(" ");
        } catch (IOException ex) {
            Logger.log(tag,"CpuInfo - getTotalCpuTime :" + ex.getMessage() , ex);
        }
        long totalCpu = 0;
        try {

            // 1.User time
            // 2.Nice time
            // 3.System time
            // 4.Idle task time
            // 5.I/O wait time
            // 6.Irq time
            // 7.Softirq time
            totalCpu = Long.parseLong(cpuInfos[2])
                    + Long.parseLong(cpuInfos[3]) + Long.parseLong(cpuInfos[4])
                    + Long.parseLong(cpuInfos[6]) + Long.parseLong(cpuInfos[5])
                    + Long.parseLong(cpuInfos[7]) + Long.parseLong(cpuInfos[8]);
        } catch (Throwable e) {
            // This catch handles a null array left by an IOException, a short line or a
            // non-numeric field, and the method then returns 0.
            Logger.log(getClass().getSimpleName(), e.toString());
        }
        return totalCpu;
    }

    /**
     * 通过 cat /proc/[pid]/stat获取
     */
    public long getAppCpuTime() {
        String[] cpuInfos = null;
        try {
            int pid = android.os.Process.myPid();
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + pid + "/stat")), 1000);
            String load = reader.readLine();
            reader.close();
            cpuInfos = load.split(" ");
        } catch (IOException ex) {
            Logger.log(tag,"CpuInfo - getAppCpuTime :" + ex.getMessage() , ex);
        }
        long appCpuTime = 0;
        // Zero-based indexes 13 to 16 are the 1-based fields 14 to 17 named below. Their sum is
        // this process's user and system ticks plus those of the children it waited for.
        try {
            //14：utime
            //15：stime
            //16：cutime
            //17：cstime
            appCpuTime = Long.parseLong(cpuInfos[13])
                    + Long.parseLong(cpuInfos[14]) + Long.parseLong(cpuInfos[15])
                    + Long.parseLong(cpuInfos[16]);
        } catch (Throwable e) {
            Logger.log(getClass().getSimpleName(), e.toString());
        }
        return appCpuTime;
    }

}
