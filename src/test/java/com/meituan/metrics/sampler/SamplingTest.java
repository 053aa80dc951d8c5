package com.meituan.metrics.sampler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.view.FrameMetrics;

import com.google.gson.Gson;
import com.meituan.metrics.MetricsManager;
import com.meituan.metrics.cache.MetricsCache;
import com.meituan.metrics.config.MetricsRemoteConfig;
import com.meituan.metrics.interceptor.EventDispatchInterceptor;
import com.meituan.metrics.sampler.cpu.CpuSample;
import com.meituan.metrics.sampler.fps.FpsSample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.FrameMetricsBuilder;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * CPU and FPS sampling of a page, as the remote config turns them on and the SDK's activity calls
 * drive them: every sampling interval the process's share of the CPU is read from /proc, each frame's
 * time gives a rate (60 at most), and when the page stops its averages are queued for upload and
 * handed to the interceptors as new.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SamplingTest {

    @Test
    public void pageSamplesCpuEachIntervalAndFpsFromFrameTimes() throws Exception {
        Field instance = SamplerDefaults.class.getDeclaredField("instance"); // a singleton an earlier test may have set up
        instance.setAccessible(true);
        instance.set(null, null);
        MetricsCache.getInstance().drainPending(new ArrayList<>());
        SamplerDefaults.getInstance().applyConfig(new Gson().fromJson(
                "{\"cpu\":true,\"fpsPage\":true,\"sampleInterval\":20}", MetricsRemoteConfig.class));
        Field handler = SamplerDefaults.class.getDeclaredField("workHandler");
        handler.setAccessible(true);
        Handler work = (Handler) handler.get(SamplerDefaults.getInstance());

        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        MetricsManager.getInstance().onActivityStarted(page);
        for (long ms : new long[]{12, 25, 50}) { // 60 (capped), 40 and 20 fps
            shadowOf(page.getWindow()).reportOnFrameMetricsAvailable(
                    new FrameMetricsBuilder().setMetric(FrameMetrics.DRAW_DURATION, ms * 1000000L).build());
        }
        for (int i = 0; i < 3; i++) {
            Thread.sleep(30); // the CPU counters move on between two reads
            shadowOf(work.getLooper()).idleFor(Duration.ofMillis(20));
        }
        final List<FpsSample> seen = new ArrayList<>();
        MetricsManager.getInstance().addInterceptor(new EventDispatchInterceptor() {
            @Override
            public void onNewFps(FpsSample sample) {
                seen.add(sample);
            }
        });
        MetricsManager.getInstance().onActivityStopped(page);

        List<Object> queued = new ArrayList<>();
        MetricsCache.getInstance().drainPending(queued);
        CpuSample cpu = null;
        FpsSample fps = null;
        for (Object record : queued) {
            if (record instanceof CpuSample) cpu = (CpuSample) record;
            if (record instanceof FpsSample) fps = (FpsSample) record;
        }
        assertNotNull(cpu);
        assertTrue(cpu.getSampleCount() >= 1); // the first read is only the baseline
        assertTrue(cpu.getAvgCpu() >= 0 && cpu.getAvgCpu() <= 100);
        assertNotNull(fps);
        assertEquals(40, fps.getAvgFps(), 0.01);
        assertEquals(20, fps.getMinFps(), 0.01);
        assertEquals(1, seen.size());
    }
}
