package com.meituan.android.uptodate;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.uptodate.download.DownloadTask;
import com.meituan.android.uptodate.model.VersionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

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
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server/restaurant.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject update = new JsonObject();
        update.addProperty("currentVersion", 4000000);
        update.addProperty("appurl", "http://127.0.0.1/waiter.apk");
        update.addProperty("forceupdate", 1);
        data.add("update", update);
        File file = File.createTempFile("restaurant", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        int port = freePort();
        Map<String, String> settings = new HashMap<>();
        settings.put("data", file.getPath());
        settings.put("posPort", String.valueOf(port));
        settings.put("socketPort", String.valueOf(freePort()));
        settings.put("cloudPort", "0");
        StubServer server = new StubServer(settings).start();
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

    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
