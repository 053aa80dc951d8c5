package com.sankuai.erp.platform.component.upgrade.sdk;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.uptodate.download.DownloadTask;
import com.meituan.android.uptodate.model.VersionInfo;
import com.sankuai.erp.platform.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertEquals;

/**
 * The update SDK's check as AppUpdateManager starts it, against the replacement update host on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppUpdateCheckTest.App.class)
public class AppUpdateCheckTest {
    public static class App extends BaseApplication {
    }

    private final List<String> heard = new ArrayList<>();

    /** The listener hears of the newer version on the host; a check from that version hears nothing. */
    @Test
    public void newerVersionIsOfferedAnEqualOneIsNot() throws Exception {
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
        try {
            DownloadTask.host = "http://127.0.0.1:" + port + "/";
            check("current", 4000000);
            check("older", 3210100);
            for (int i = 0; i < 200 && heard.isEmpty(); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            // The checks run one after the other, so the first has answered by the time the second does.
            assertEquals(Arrays.asList("older 3 4000000"), heard);
        } finally {
            server.stop();
        }
    }

    private void check(final String name, int versionCode) {
        AppUpdateManager.startUpdate(AppUpdateManager.UpdateInfo.builder().setVersionCode(versionCode)
                .setEvaAppName("waiter").setChannel("test").setOnViewStateChangeListener(new UpdateStateListener() {
                    @Override
                    public boolean isActive() {
                        return true;
                    }

                    @Override
                    public void onStatusChanged(int state, VersionInfo versionInfo) {
                        heard.add(name + " " + state + " " + versionInfo.currentVersion);
                    }
                }).build());
    }

    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
