package com.meituan.metrics.sys;

import android.content.Context;

import com.meituan.android.common.babel.BabelFacade;
import com.meituan.android.common.kitefly.Log;
import com.meituan.metrics.MetricsManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Logs the device's facts (model, screen, memory, ABIs, root) once per process.
 */
public class SystemMonitor {
    private static volatile SystemMonitor instance;
    private volatile boolean started;

    public static SystemMonitor getInstance() {
        if (instance == null) {
            synchronized (SystemMonitor.class) {
                if (instance == null) {
                    instance = new SystemMonitor();
                }
            }
        }
        return instance;
    }

    public boolean isStarted() {
        return started;
    }

    public synchronized void start(Context context) {
        if (started) {
            return;
        }
        started = true;
        DeviceInfo2 device = new DeviceInfo2();
        MemoryInfo memory = new MemoryInfo();
        Map<String, Object> val = new HashMap<>();
        val.put("manufacturer", device.getManufacturer());
        val.put("brand", device.getBrand());
        val.put("model", device.getModel());
        val.put("screen", device.getScreenWidth() + "*" + device.getScreenHeight());
        val.put("density", device.getDensity());
        val.put("abis", Arrays.toString(device.getCpuAbis()));
        val.put("rooted", device.isRooted());
        val.put("maxMemory", memory.getMaxMemory(context));
        val.put("totalMemory", memory.getTotalMemory(context));
        Log.Builder builder = new Log.Builder("system_info").type("device_info").reportType("fe_perf_report").tags(val);
        if (MetricsManager.getCore() != null) {
            builder.channel(MetricsManager.getCore().getChannel());
        }
        BabelFacade.logDebug(builder.build());
    }
}
