/*
 * Measures this process's CPU share from the first line of /proc/stat and of /proc/self/stat on
 * each sample() call. The percentage comes from the change since the previous call. onPageStart
 * creates the per-page CpuSample that readings are added to, and onPageStop enqueues it in the
 * metrics cache and clears it, so sample() reads nothing between pages. The previous totals are
 * not reset at page start, so the first reading of a page is measured against the last read of the
 * page before it.
 */
package com.meituan.metrics.sampler.cpu;

import android.app.Activity;

import com.meituan.metrics.MetricsManager;
import com.meituan.metrics.cache.MetricsCache;
import com.meituan.metrics.sampler.Sampler;
import com.meituan.metrics.sampler.SamplerDefaults;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class CpuUsageSampler implements Sampler {
    private CpuSample sample;
    private long prevTotalTime = 0;
    private long prevProcessTime = 0;
    /**
     * A whole-number percentage, truncated by long division. The last value stays readable through
     * getRealTimeValue even after the page stops.
     */
    private long cpuUsage;
    /**
     * Latches: once set, sample returns at once for the rest of this sampler's life.
     */
    private boolean procUnavailable = false;

    public CpuUsageSampler() {
        prevTotalTime = 0;
        prevProcessTime = 0;
    }

    @Override
    public void onPageStart(Activity activity) {
        String pageName = activity != null ? activity.getClass().getName() : SamplerDefaults.DEFAULT_PAGE_NAME;
        sample = new CpuSample(pageName);
    }

    @Override
    public void onPageStop(Activity activity) {
        // Enqueued however many readings it holds. Clearing the field makes sample() return early
        // until the next onPageStart.
        MetricsCache.getInstance().enqueue(sample);
        sample = null;
    }

    @Override
    public void sample() {
        if (procUnavailable) {
            return;
        }
        if (sample == null) {
            return;
        }
        BufferedReader cpuReader = null;
        BufferedReader processReader = null;
        try {
            // Only the first, aggregate line of each file is read, which fits in the
            // 1000-character buffer.
            cpuReader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/stat")), 1000);
            String cpuLine = cpuReader.readLine();
            if (cpuLine == null) {
                procUnavailable = true;
                return;
            }
            processReader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/self/stat")), 1000);
            String processLine = processReader.readLine();
            if (processLine == null) {
                procUnavailable = true;
                return;
            }
            computeUsage(cpuLine, processLine);
        } catch (Throwable e) {
            // Only a missing file latches the sampler off. Other failures, such as a
            // NumberFormatException from parsing, are reported and the next call tries again.
            if (e instanceof FileNotFoundException) {
                procUnavailable = true;
            }
            MetricsManager.reportCrash(e, 1, "metrics_cpu_sampler", false);
        } finally {
            try {
                if (cpuReader != null) {
                    cpuReader.close();
                }
                if (processReader != null) {
                    processReader.close();
                }
            } catch (IOException io) {
            }
        }

    }

    @Override
    public double getRealTimeValue() {
        return cpuUsage;
    }

    // Process CPU share (percent) between two reads of /proc/stat and /proc/self/stat
    private void computeUsage(String cpuStat, String processStat) {
        // The aggregate line starts with "cpu" followed by two spaces, so index 1 is an empty
        // string. Indices 2 to 8 are user, nice, system, idle, iowait, irq and softirq.
        String[] cpuInfos = cpuStat.split(" ");
        if (cpuInfos.length < 9) {
            return;
        }
        long cpuTime = Long.parseLong(cpuInfos[2])
                + Long.parseLong(cpuInfos[3]) + Long.parseLong(cpuInfos[4])
                + Long.parseLong(cpuInfos[5]) + Long.parseLong(cpuInfos[6])
                + Long.parseLong(cpuInfos[7])
                + Long.parseLong(cpuInfos[8]);
        String[] processInfos = processStat.split(" ");
        if (processInfos.length < 17) {
            return;
        }
        // Indices 13 to 16 are the process's utime, stime, cutime and cstime, in the same clock
        // ticks as the totals above.
        long processTime = Long.parseLong(processInfos[13])
                + Long.parseLong(processInfos[14])
                + Long.parseLong(processInfos[15])
                + Long.parseLong(processInfos[16]);
        // The first call only records a baseline; no reading is produced until a second call.
        if (prevTotalTime != 0) {
            long deltaTotal = cpuTime - prevTotalTime;
            if (deltaTotal > 0 && sample != null) {
                // For example, the process used 30 ticks out of 200 total: 100*30/200 = 15.
                // Integer division drops fractions, so 7 out of 200 gives 3.
                cpuUsage = 100 * (processTime - prevProcessTime) / deltaTotal;
                sample.addSample(cpuUsage);
            }
        }
        prevTotalTime = cpuTime;
        prevProcessTime = processTime;
    }
}
