package com.meituan.android.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meituan.android.common.statistics.utils.ServerTimeUtils;
import com.sankuai.erp.waiter.mtguard.FingerPrintReportManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import server.StubServer;

/**
 * Server time sync as the app starts it (FingerPrintReportManager.init) against the time service
 * of the replacement server, whose clock runs an hour ahead: the offset is kept, and the
 * statistics SDK's server time reads the server clock.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeSyncTest {

    @Test
    public void startPathSyncsTheServerClockThatStatisticsReads() throws Exception {
        Map<String, String> settings = new HashMap<>();
        settings.put("posPort", "3000");
        settings.put("socketPort", "9092");
        settings.put("cloudPort", "0");
        settings.put("clockSkew", "3600000");
        StubServer server = new StubServer(settings).start();
        System.setProperty("time.host", "127.0.0.1:3000");
        try {
            long deadline = System.currentTimeMillis() + 20000;
            // the app's own start-up attempt had no time service; a failed attempt is made again on the next init
            while (!TimeSyncManager.getInstance().isSynced() && System.currentTimeMillis() < deadline) {
                FingerPrintReportManager.getInstance().init(RuntimeEnvironment.getApplication());
                Thread.sleep(100);
            }
            assertTrue(TimeSyncManager.getInstance().isSynced());
            assertEquals(3600000, ServerTimeUtils.getServerTime() - System.currentTimeMillis(), 2000);
        } finally {
            System.clearProperty("time.host");
            server.stop();
            Field offset = TimeSyncManager.class.getDeclaredField("offset"); // later tests in this JVM keep the device clock
            offset.setAccessible(true);
            offset.setLong(TimeSyncManager.getInstance(), 0);
        }
    }
}
