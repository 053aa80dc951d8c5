package com.meituan.metrics.laggy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LagMonitorTest {

    /** A message that runs past the threshold is a lag, with the stacks sampled every half threshold. */
    @Test
    public void onlyMessagesPastTheThresholdAreLags() {
        final List<Long> durations = new ArrayList<>();
        final List<Integer> sampleCounts = new ArrayList<>();
        LagMonitor monitor = new LagMonitor((duration, samples) -> {
            durations.add(duration);
            sampleCounts.add(samples.size());
        }, new Handler(Looper.getMainLooper()), 100);

        monitor.println(">>>>> Dispatching to Handler");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(120));
        monitor.println("<<<<< Finished to Handler");

        monitor.println(">>>>> Dispatching to Handler");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        monitor.println("<<<<< Finished to Handler");

        assertEquals(1, durations.size());
        assertTrue(String.valueOf(durations.get(0)), durations.get(0) >= 100);
        assertEquals(2, (int) sampleCounts.get(0));
    }
}
