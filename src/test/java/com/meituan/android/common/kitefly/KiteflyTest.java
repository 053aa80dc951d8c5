package com.meituan.android.common.kitefly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.meituan.android.common.babel.BabelFacade;
import com.meituan.android.common.horn.HornClient;
import com.meituan.android.common.kitefly.utils.LimitFileCache;

import java.io.File;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KiteflyTest {

    /** Crash logs pass ten times an hour, then are held back; other tags are never held. */
    @Test
    public void crashLogsAreThrottledPerHour() {
        LogThrottler throttler = new LogThrottler(RuntimeEnvironment.getApplication(), null);
        for (int i = 0; i < 11; i++) {
            assertFalse("call " + i, throttler.shouldReport("catchexception"));
        }
        assertTrue(throttler.shouldReport("catchexception"));
        assertFalse(throttler.shouldReport("lag_log"));
    }

    /** Once the uploader config allows it, an error log is sent at once to the collector that the setting
     * kitefly.report.url names (the replacement server's /fe_perf, as the app's start sets it); a blacklisted tag is dropped. */
    @Test
    public void errorLogIsUploadedAtOnce() throws Exception {
        StubServer server = new StubServer(Collections.singletonMap("cloudPort", "0")).start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            app.getSharedPreferences("horn_config", Context.MODE_PRIVATE).edit()
                    .putString("uploader", "{\"pick\":{\"toggle\":true,\"blacklist\":[\"noisy\"]}}").commit();
            System.setProperty("kitefly.report.url", "http://127.0.0.1:3000/");
            HornClient.init(app);
            BabelFacade.init(app);
            BabelFacade.startUploader();
            BabelFacade.logError(new Log.Builder("dropped").type("noisy").build());
            BabelFacade.logError(new Log.Builder("boom").type("order_error").reportType("fe_perf_report").build());
            long deadline = System.currentTimeMillis() + 10000;
            while (server.received("/fe_perf") == 0 && System.currentTimeMillis() < deadline) {
                Thread.sleep(100);
            }
            Thread.sleep(500);
            assertEquals(1, server.received("/fe_perf"));
        } finally {
            server.stop();
        }
    }

    /** An upload copy left from an earlier run is not copied again under a doubled suffix. */
    @Test
    public void leftUploadCopyIsNotCopiedAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getFilesDir(), "kitefly_pickup");
        dir.mkdirs();
        new File(dir, "2026_01_01v2.txt").createNewFile();
        new File(dir, "2026_01_01v2_tobe.txt").createNewFile();
        new PickupManager(app, null).uploadPendingFiles();
        assertFalse(new File(dir, "2026_01_01v2_tobe_tobe.txt").exists());
    }

    /** Putting a file the cache already holds counts it once, so a full cache evicts nothing. */
    @Test
    public void fileCachePutAgainKeepsEveryFile() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "limit");
        LimitFileCache cache = new LimitFileCache(dir);
        for (int i = 0; i < 7; i++) {
            File file = new File(dir, i + "v2.txt");
            file.createNewFile();
            cache.put(file.getName(), file);
        }
        cache.put("6v2.txt", cache.getFile("6v2.txt"));
        assertEquals(7, dir.listFiles().length);
    }
}
