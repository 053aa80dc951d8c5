/*
 * Runs CPU sampling as a MonitorThread task and stores the results in the inherited cache as
 * CpuEntity objects. startMonitoring sets running and registers with the shared MonitorThread.
 * Each update then takes a 360 ms blocking sample and decides, from the time since the configured
 * start time, whether to record it. The volatile running flag is the state shared between these
 * calls and the monitor thread; once update clears it, isActive reports false.
 */
package com.meituan.android.common.performance.statistics.cpu;

import com.meituan.android.common.performance.common.CommonConfig;
import com.meituan.android.common.performance.statistics.BaseStatistics;
import com.meituan.android.common.performance.thread.MonitorThread;
import com.meituan.android.common.performance.utils.DeviceInfo2;
import com.meituan.android.common.performance.utils.Logger;

public class CpuStatistics extends BaseStatistics implements MonitorThread.MonitorTask {
    private static final String TAG = "CpuStatistics";
    private volatile boolean running = false;
    /**
     * cpu信息
     */
    private CpuInfo cpuInfo ;

    public CpuStatistics() {
        super();
        cpuInfo = new CpuInfo();
    }

    @Override
    public boolean start() {
        super.start();
        cache.setName("cpu");
        return true;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /**
     * 开始采样，轮询
     */
    @Override
    public boolean startMonitoring() {
        running = true;
        if (!isRunning()) {
            running = false;
            return false;
        }

        MonitorThread monitorThread = MonitorThread.getInstance();
        monitorThread.addTask(this);
        monitorThread.start();

        return true;
    }

    /**
     * 停止采样
     */
    @Override
    public boolean stopMonitoring() {
        // Clearing the flag makes the next update return false without sampling.
        running = false;
        MonitorThread monitorThread = MonitorThread.getInstance();
        monitorThread.addTask(this);
        monitorThread.stopIfIdle();

        return true;
    }

    /**
     * 记录采样信息
     *
     * @param timeOffset
     * @param rate
     */
    private void recordSample(long timeOffset, double rate) {

        CpuEntity cpuEntity = new CpuEntity();

        cpuEntity.setTimeOffset(timeOffset);
        cpuEntity.setCpuRate(rate);

        cache.add(cpuEntity);
    }

    /**
     * 获取监控数据
     * 30s 3s , max 2分钟
     */
    @Override
    public boolean update() {

        if (!running) {
            return false;
        }

        // Not initialized keeps running set, so later updates can retry. A disabled config ends
        // sampling until startMonitoring is called again.
        if (!CommonConfig.getInstance().isInitialized()) {
            return false;
        }

        if (!CommonConfig.getInstance().isEnabled() || !CommonConfig.getInstance().getMonitorConfig().isEnabled()) {
            running = false;
            return false;
        }

        try {

            // Elapsed time counts from the configured app start time, not from startMonitoring.
            long uptime = CommonConfig.getInstance().getStartTime();
            long diff = System.currentTimeMillis() - uptime;

            // 超过 2 分钟停止采样
            if (diff > 120 * 1000) {
                running = false;
                return false;
            }

            // The sample is taken before the schedule check, so each update blocks about 360 ms
            // even when nothing is recorded.
            double cpuUsage = getCpuUsage();

            // Every update in the first second records at offset 0, so several calls in that
            // second add several entries.
            if (diff <= 1000) {
                // 前1s,记录一次;
                this.recordSample(0, cpuUsage);

                return true;
            }

            // Example: diff 15400 gives 15 s, and 15 % 3 == 0, so it records at offset 15000. Diff
            // 45200 gives 45, which is not a multiple of 10, so nothing is recorded. Diff 31000 is
            // not above 31000 and 31 % 3 != 0, so nothing is recorded. Repeated updates within one
            // qualifying second each record with the same offset.
            if (diff > 31 * 1000) {
                // 长期，10s;
                if ((diff / 1000) % 10 == 0) {
                    this.recordSample(diff / 1000 * 1000, cpuUsage);
                }
            } else {
                // 周期30s之内,3s
                if ((diff / 1000) % 3 == 0) {
                    this.recordSample(diff / 1000 * 1000, cpuUsage);
                }
            }

        } catch (Throwable e) {
            // An exception from the start-time lookup, the sampling or the caching stops sampling
            // until startMonitoring runs again.
            this.running = false;
            Logger.log(TAG, "CpuStatistics - execute : " + e.getMessage());
            return false;
        }

        return true;
    }

    /**
     * 状态是否活跃,若是已经结束，则认为结束
     */
    @Override
    public boolean isActive() {
        return running;
    }

    /**
     * 获取应用CPU使用率
     */
    public double getCpuUsage() {
        // Each call takes a new blocking sampleCpuRate reading, including calls from
        // CpuManager.getCpuUsage, and rounds it to two decimals.
        return DeviceInfo2.roundToTwoDecimals(cpuInfo.sampleCpuRate());
    }
}
