package com.sankuai.erp.platform.component.upgrade;

import android.net.Uri;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sankuai.erp.platform.BaseApplication;
import com.sankuai.erp.platform.DeviceInfo2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The update check of the main screen's drawer against the replacement update host on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UpdateCheckTest.App.class)
public class UpdateCheckTest {
    public static class App extends BaseApplication {
    }

    /**
     * A newer version on the update host is saved (its link moved to https) and offered as forced;
     * once the app runs that version, the check answers that no update is needed.
     */
    @Test
    public void newerVersionIsOfferedThenNoneOnceCurrent() throws Exception {
        JsonObject update = new JsonObject();
        update.addProperty("changeLog", "修复已知问题");
        update.addProperty("versionname", "4.0.0");
        int port = freePort();
        StubServer server = serverOffering(port, update);
        try {
            UpdateManager.baseUrl = "http://127.0.0.1:" + port;
            DeviceInfo2.versionCode = 3210100;
            assertEquals("offer 1 修复已知问题 https://127.0.0.1/waiter.apk true", check());
            assertEquals("4.0.0", UpdateInfoStore.versionName);

            DeviceInfo2.versionCode = 4000000;
            assertTrue(check().startsWith("none"));
        } finally {
            server.stop();
        }
    }

    /** An answer of the update host without version info still ends the check: no update is needed. */
    @Test
    public void anAnswerWithoutVersionInfoEndsTheCheck() throws Exception {
        com.sun.net.httpserver.HttpServer host = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        host.createContext("/", exchange -> {
            byte[] body = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        host.start();
        try {
            UpdateManager.baseUrl = "http://127.0.0.1:" + host.getAddress().getPort();
            String result = check();
            assertTrue(String.valueOf(result), result != null && result.startsWith("none"));
        } finally {
            host.stop(0);
        }
    }

    /** After the waiter sent the download to the background, a failed download is still told, as a toast. */
    @Test
    public void aDownloadFailingInTheBackgroundIsToasted() {
        UpdateInfoStore.fileSize = 0;
        android.support.v4.app.FragmentActivity activity = org.robolectric.Robolectric
                .buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        UpdateDialog dialog = UpdateDialog.newInstance();
        dialog.show(activity.getSupportFragmentManager(), "dialog");
        activity.getSupportFragmentManager().executePendingTransactions();
        dialog.getDialog().findViewById(com.sankuai.erp.platform.R.id.button_positive).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();

        dialog.onDownloadError("网络异常");
        ShadowLooper.idleMainLooper();

        assertEquals("网络异常", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The update download, allowed over metered networks but not roaming, is queued with those limits. */
    @Test
    public void theDownloadIsQueuedWithItsNetworkLimits() {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        long id = new ApkDownloader.DownloadManagerWrapper(context).enqueue(Uri.parse("http://127.0.0.1/waiter.apk"), true, false);
        android.app.DownloadManager manager = (android.app.DownloadManager) context.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest request = Shadows.shadowOf(Shadows.shadowOf(manager).getRequest(id));
        assertEquals("true false", request.getAllowedOverMetered() + " " + request.getAllowedOverRoaming());
    }

    private static String check() throws InterruptedException {
        final String[] result = new String[1];
        UpdateManager.getInstance().checkUpdate(new UpdateManager.UpdateListener() {
            @Override
            public void onCheckSuccess(int forced, String changeLog, String url, boolean isForce) {
                result[0] = "offer " + forced + " " + changeLog + " " + url + " " + isForce;
            }

            @Override
            public void onCheckError(String errorMsg) {
                result[0] = "none " + errorMsg;
            }
        }, 0, "ERPWaiter");
        for (int i = 0; i < 200 && result[0] == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return result[0];
    }

    /** Starts the replacement server (POS port given) offering version 4000000, forced, with the given fields. */
    public static StubServer serverOffering(int port, JsonObject update) throws Exception {
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server/restaurant.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        update.addProperty("currentVersion", 4000000);
        update.addProperty("appurl", "http://127.0.0.1/waiter.apk");
        update.addProperty("forceupdate", 1);
        data.add("update", update);
        File file = File.createTempFile("restaurant", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        Map<String, String> settings = new HashMap<>();
        settings.put("data", file.getPath());
        settings.put("posPort", String.valueOf(port));
        settings.put("socketPort", String.valueOf(freePort()));
        settings.put("cloudPort", "0");
        return new StubServer(settings).start();
    }

    public static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
