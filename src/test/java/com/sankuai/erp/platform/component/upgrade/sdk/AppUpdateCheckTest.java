package com.sankuai.erp.platform.component.upgrade.sdk;

import com.google.gson.JsonObject;
import com.meituan.android.uptodate.download.DownloadTask;
import com.meituan.android.uptodate.model.VersionInfo;
import com.sankuai.erp.platform.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.sankuai.erp.platform.component.upgrade.UpdateCheckTest;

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
        int port = UpdateCheckTest.freePort();
        StubServer server = UpdateCheckTest.serverOffering(port, new JsonObject());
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

}
