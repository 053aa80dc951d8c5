package com.meituan.metrics.sampler;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.meituan.metrics.config.MetricsRemoteConfig;
import com.meituan.metrics.sampler.cpu.CpuUsageSampler;
import com.meituan.metrics.sampler.fps.FpsMonitor;
import com.meituan.metrics.sampler.fps.FpsSampler;
import com.meituan.metrics.sampler.memory.MemorySampler;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the samplers the remote config turns on: while an activity is started, CPU and memory are
 * sampled every interval on a worker thread; FPS is measured per page and per custom tag.
 */
public class SamplerDefaults {
    public static final String DEFAULT_PAGE_NAME = "default";
    public static final int DEFAULT_INTERVAL_MS = 2000;

    private static volatile SamplerDefaults instance;
    private final List<Sampler> samplers = new ArrayList<>();
    private Activity currentPage;
    private FpsSampler fpsSampler;
    private Handler workHandler;
    private long intervalMs = DEFAULT_INTERVAL_MS;
    private volatile boolean enabled = true;
    private boolean sampling;

    private final Runnable sampleTask = new Runnable() {
        @Override
        public void run() {
            synchronized (SamplerDefaults.this) {
                for (Sampler sampler : samplers) {
                    sampler.sample();
                }
                if (sampling) {
                    workHandler.postDelayed(this, intervalMs);
                }
            }
        }
    };

    public static SamplerDefaults getInstance() {
        if (instance == null) {
            synchronized (SamplerDefaults.class) {
                if (instance == null) {
                    instance = new SamplerDefaults();
                }
            }
        }
        return instance;
    }

    /**
     * Sets up the samplers once, from the first config applied.
     */
    public synchronized void applyConfig(MetricsRemoteConfig config) {
        if (config == null || workHandler != null) {
            return;
        }
        HandlerThread thread = new HandlerThread("metrics sampler");
        thread.start();
        workHandler = new Handler(thread.getLooper());
        if (config.sampleInterval > 0) {
            intervalMs = config.sampleInterval;
        }
        if (config.isCpuEnable()) {
            samplers.add(new CpuUsageSampler());
        }
        if (config.isMemoryEnable()) {
            samplers.add(new MemorySampler());
        }
        // Frame metrics exist from API 24 on.
        if (config.isFpsEnable() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fpsSampler = new FpsMonitor(workHandler, config.fpsPage, config.fpsCustom, config.fpsScroll);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public synchronized void onActivityStarted(Activity activity) {
        if (!enabled || workHandler == null) {
            return;
        }
        if (currentPage != null) {
            onActivityStopped(currentPage);
        }
        currentPage = activity;
        for (Sampler sampler : samplers) {
            sampler.onPageStart(activity);
        }
        if (fpsSampler != null) {
            fpsSampler.onPageStart(activity);
        }
        if (!sampling && !samplers.isEmpty()) {
            sampling = true;
            workHandler.postDelayed(sampleTask, intervalMs);
        }
    }

    public synchronized void onActivityPaused(Activity activity) {
        if (fpsSampler != null) {
            fpsSampler.onPause();
        }
    }

    /**
     * Stops sampling and queues each sampler's record for the page; a page already ended by the
     * start of the next one is skipped.
     */
    public synchronized void onActivityStopped(Activity activity) {
        if (workHandler == null || activity != currentPage) {
            return;
        }
        currentPage = null;
        sampling = false;
        workHandler.removeCallbacks(sampleTask);
        for (Sampler sampler : samplers) {
            sampler.onPageStop(activity);
        }
        if (fpsSampler != null) {
            fpsSampler.onPageStop(activity);
        }
    }

    /**
     * Starts a custom FPS span named tag.
     */
    public synchronized void addTag(String tag) {
        if (enabled && fpsSampler != null) {
            fpsSampler.onCustomStart(tag);
        }
    }

    /**
     * Ends the custom FPS span named tag and queues its sample.
     */
    public synchronized void removeTag(String tag) {
        if (fpsSampler != null) {
            fpsSampler.onCustomEnd(tag);
        }
    }
}
