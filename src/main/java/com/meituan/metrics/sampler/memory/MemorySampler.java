/*
 * Measures the process's proportional set size page by page. onPageStart opens a fresh record,
 * each sample() call reads PSS and adds it to that record, and onPageStop hands the record to the
 * metrics cache and clears it. Samples taken while no record is open are dropped.
 */
package com.meituan.metrics.sampler.memory;

import android.app.Activity;
import android.os.Debug;

import com.meituan.metrics.cache.MetricsCache;
import com.meituan.metrics.sampler.Sampler;
import com.meituan.metrics.sampler.SamplerDefaults;

/**
 * 获取当前应用运行内存
 */
public class MemorySampler implements Sampler {

    private MemoryRecord record;
    private long pss;

    @Override
    public void onPageStart(Activity activity) {
        record = new MemoryRecord(activity != null ? activity.getClass().getName() : SamplerDefaults.DEFAULT_PAGE_NAME);
    }

    @Override
    public void onPageStop(Activity activity) {
        MetricsCache.getInstance().enqueue(record);
        record = null;
    }

    @Override
    public void sample() {
        if (record == null) {
            return;
        }
        // PSS单位为KB，转换为字节
        long currentPss = Debug.getPss() << 10;
        // Kept apart from the record so getRealTimeValue still reports the last reading after
        // onPageStop clears the record.
        pss = currentPss;
        record.addSample(currentPss);
    }

    @Override
    public double getRealTimeValue() {
        return pss;
    }
}
