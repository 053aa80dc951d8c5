/*
 * Routes each MetricRecord by its runtime type to a typed hook, with one set of hooks for newly
 * created events and a parallel set for reported ones. Every hook here is empty, so a subclass
 * overrides only the types it cares about. Records of any other type fall through both methods
 * untouched. The instanceof checks run in a fixed order and stop at the first match, so a record
 * that matches several listed types reaches only the earliest hook.
 */
package com.meituan.metrics.interceptor;

import com.meituan.metrics.laggy.LagEvent;
import com.meituan.metrics.model.MetricRecord;
import com.meituan.metrics.sampler.cpu.CpuSample;
import com.meituan.metrics.sampler.fps.FpsSample;
import com.meituan.metrics.sampler.memory.MemoryRecord;
import com.meituan.metrics.speedmeter.SpeedMeterEvent;
import com.meituan.metrics.traffic.TrafficReport;

/**
 * Dispatch event processing to the specified method
 *
 * 事件拦截器，专给 性能数据 用于对性能数据进行特殊处理。
 */
public class EventDispatchInterceptor implements EventInterceptor {
    @Override
    public void onNewEvent(MetricRecord event) {
        // The order is CPU, memory, FPS, speed meter, traffic, then lag. Only one hook runs per
        // event.
        if (event instanceof CpuSample) {
            onNewCpu((CpuSample) event);
        } else if (event instanceof MemoryRecord) {
            onNewMemory((MemoryRecord) event);
        } else if (event instanceof FpsSample) {
            onNewFps((FpsSample) event);
        } else if (event instanceof SpeedMeterEvent) {
            onNewSpeedMeter((SpeedMeterEvent) event);
        } else if (event instanceof TrafficReport) {
            onNewTraffic((TrafficReport) event);
        } else if (event instanceof LagEvent) {
            onNewLag((LagEvent) event);
        }
    }

    @Override
    public void onReportEvent(MetricRecord event) {
        // Uses the same type order as onNewEvent, so each type maps to its matching report hook.
        if (event instanceof CpuSample) {
            onReportCpu((CpuSample) event);
        } else if (event instanceof MemoryRecord) {
            onReportMemory((MemoryRecord) event);
        } else if (event instanceof FpsSample) {
            onReportFps((FpsSample) event);
        } else if (event instanceof SpeedMeterEvent) {
            onReportSpeedMeter((SpeedMeterEvent) event);
        } else if (event instanceof TrafficReport) {
            onReportTraffic((TrafficReport) event);
        } else if (event instanceof LagEvent) {
            onReportLag((LagEvent) event);
        }
    }

    /**
     * Empty defaults from here down mean an unsubclassed dispatcher in the chain has no effect.
     */
    public void onNewTraffic(TrafficReport report) {
    }

    public void onNewSpeedMeter(SpeedMeterEvent event) {
    }

    public void onNewFps(FpsSample sample) {
    }

    public void onNewLag(LagEvent event) {
    }

    public void onNewMemory(MemoryRecord record) {
    }

    public void onNewCpu(CpuSample sample) {
    }

    public void onReportTraffic(TrafficReport report) {

    }

    public void onReportSpeedMeter(SpeedMeterEvent event) {
    }

    public void onReportFps(FpsSample event) {

    }

    public void onReportLag(LagEvent event) {
    }

    public void onReportMemory(MemoryRecord event) {
    }

    public void onReportCpu(CpuSample event) {
    }
}
