/*
 * Base for samplers, which are metric records typed "default" unless a subclass overrides getType.
 */
package com.meituan.metrics.sampler;

import com.meituan.metrics.model.MetricRecord;
import com.meituan.metrics.util.TimeUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public abstract class BaseSampler extends MetricRecord {
    /**
     * Shared by all subclasses: at most two decimals, with a dot separator whatever the device
     * locale.
     */
    protected static final DecimalFormat decimalFormat = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));

    /**
     * Captured when the sampler is constructed.
     */
    public long timestamp2 = TimeUtil.getCurrentTime();

    @Override
    public String getType() {
        return "default";
    }
}
