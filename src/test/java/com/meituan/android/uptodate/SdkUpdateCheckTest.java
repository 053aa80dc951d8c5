package com.meituan.android.uptodate;

import com.google.gson.JsonObject;
import com.meituan.android.uptodate.download.DownloadTask;
import com.meituan.android.uptodate.model.VersionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


import com.sankuai.erp.platform.component.upgrade.UpdateCheckTest;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The update SDK's version check against the replacement update host on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SdkUpdateCheckTest {

    /** A newer version is offered with its APK link; the version itself is not; no host gives no answer. */
    @Test
    public void newerVersionIsOfferedOnlyToOlderApps() throws Exception {
        int port = UpdateCheckTest.freePort();
        StubServer server = UpdateCheckTest.serverOffering(port, new JsonObject());
        UpdateManager manager = UpdateManager.getInstance(RuntimeEnvironment.getApplication());
        try {
            DownloadTask.host = "http://127.0.0.1:" + port + "/";
            VersionInfo offer = manager.downloadApkBlocking(3210100, "waiter", "test", 5000, 0, false);
            assertTrue(offer.isUpdated);
            assertEquals(4000000, offer.currentVersion);
            assertEquals(1, offer.forceupdate);
            assertEquals("http://127.0.0.1/waiter.apk", offer.appHttpsUrl);

            assertFalse(manager.downloadApkBlocking(4000000, "waiter", "test", 5000, 0, false).isUpdated);
        } finally {
            server.stop();
        }
        assertNull(manager.downloadApkBlocking(3210100, "waiter", "test", 2000, 0, false));
    }

    /** Once the offered version is installed, a cached check no longer offers that same version. */
    @Test
    public void cachedOfferIsNotRepeatedToTheUpdatedApp() throws Exception {
        int port = UpdateCheckTest.freePort();
        StubServer server = UpdateCheckTest.serverOffering(port, new JsonObject());
        UpdateManager manager = UpdateManager.getInstance(RuntimeEnvironment.getApplication());
        try {
            DownloadTask.host = "http://127.0.0.1:" + port + "/";
            assertTrue(manager.downloadApkBlocking(3210100, "waiter", "test", 5000, 0, false).isUpdated);
            manager.setUseCache(true);
            assertFalse(manager.downloadApkBlocking(4000000, "waiter", "test", 5000, 3600000, false).isUpdated);
        } finally {
            manager.setUseCache(false);
            server.stop();
        }
    }

}
