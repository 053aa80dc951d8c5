package com.sankuai.erp.waiter.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Environment;

import com.dianping.base.push.pushservice.PushController;
import com.dianping.base.push.pushservice.PushPreferences;
import com.sankuai.erp.platform.TestEnvironment;
import com.sankuai.erp.waiter.StartupJobsTest;
import com.sankuai.erp.waiter.log.RuntimeLogUploader;
import com.sankuai.erp.waiter.log.WaiterUploadLogFileService;
import com.sankuai.erp.waiter.scanorder.rxbus.RxBus;
import com.sankuai.erp.waiter.scanorder.rxbus.RxEvents;
import com.sankuai.erp.waiter.xpush.WaiterPushConfig;
import com.sankuai.erp.xpush.XPushManager;
import com.sankuai.erp.xpush.XPushProvider;
import com.sankuai.erp.xpush.net.PlatformApiHost;
import com.sankuai.erp.xpush.token.TokenParams;
import com.sankuai.erp.xpush.tunnel.xmd.XmdCmdReceiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import server.StubServer;

/** The push channel as the app's start (WaiterApplication -> PushManager.startPush) sets it up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartupJobsTest.App.class)
public class PushManagerTest {
    private static final String PASS_THROUGH = "com.dianping.dpmtpush.RECEIVE_PASS_THROUGH_MESSAGE";

    @After
    public void resetTestEnvironment() throws Exception {
        Field enabled = TestEnvironment.class.getDeclaredField("testEnabled"), params = TestEnvironment.class.getDeclaredField("params");
        enabled.setAccessible(true);
        params.setAccessible(true);
        enabled.setBoolean(null, false);
        ((List<?>) params.get(null)).clear();
    }

    /** Hands the broadcast to each receiver the manifest declares for it, as the system does. */
    private static void deliver(Application app, Intent intent) throws Exception {
        for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance()).onReceive(app, intent);
        }
    }

    private static String push(int businessType, String data) {
        return "{\"title\":\"T\",\"content\":\"C\",\"url\":\"u\",\"extra\":{\"businessType\":" + businessType
                + ",\"uniqueId\":9,\"data\":\"" + data.replace("\"", "\\\"") + "\"}}";
    }

    /**
     * A pass-through push is handled once (by WaiterPushReceiver, not a second time by the xpush
     * handlers); a message of the xpush tunnel reaches the handler PushManager registered for its
     * business type: a log instruction starts the log upload.
     */
    @Test
    public void passThroughIsHandledOnceAndTunnelMessagesReachTheirHandlers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final List<RxEvents.NoticeEvent> notices = new ArrayList<>();
        RxBus.getInstance().toObservable(RxEvents.NoticeEvent.class).subscribe(notices::add);
        deliver(app, new Intent(PASS_THROUGH).setPackage(app.getPackageName())
                .putExtra("message", push(12, "{\"tenantId\":1,\"emid\":2}")));
        ShadowLooper.idleMainLooper();
        assertEquals(1, notices.size());

        shadowOf(app).clearStartedServices();
        new XmdCmdReceiver().onReceive(app, new Intent(PASS_THROUGH).putExtra("message",
                push(3, "{\"startTime\":\"2020-01-01 00:00:00\",\"endTime\":\"2099-01-01 00:00:00\",\"dir\":\"logs\"}")));
        Intent upload = shadowOf(app).getNextStartedService();
        assertEquals(WaiterUploadLogFileService.class.getName(), upload.getComponent().getClassName());
        assertEquals("logs", upload.getStringExtra("search_file_dir"));
    }

    /**
     * xpush polling, as a platform whose config turns tokens on has it (the waiter's own leaves polling off): an
     * instruction the platform queues goes out on the next poll to the handler PushManager registered; the log
     * instruction's upload sends the runtime logs, and the answer reads as stored (the uploader drops its copy of the
     * newest log then).
     */
    @Test
    public void aQueuedLogInstructionIsPolledAndTheLogsUploaded() throws Exception {
        StubServer server = new StubServer(Collections.singletonMap("cloudPort", "0")).start();
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(Environment.getExternalStorageDirectory(), RuntimeLogUploader.RUNTIME_LOG_DIR2);
        XPushProvider.setHost("http://127.0.0.1:3000/");
        XPushManager.getInstance().setGlobalConfig(new WaiterPushConfig() {
            public boolean isTokenEnabled() { return true; }
            public TokenParams getTokenManager() { return new TokenParams(); }
        });
        try {
            dir.mkdirs();
            File log = new File(dir, "RuntimeLog.log");
            Files.write(log.toPath(), "started".getBytes());
            log.setLastModified(System.currentTimeMillis() - 60000);
            server.instruct(PushTO.TYPE_LOG, "log", "{\"startTime\":\"2020-01-01 00:00:00\",\"endTime\":\"2099-01-01 00:00:00\"}");
            shadowOf(app).clearStartedServices();
            XPushManager.getInstance().startPull();
            Intent upload = null;
            for (int i = 0; i < 100 && upload == null; i++) {
                Thread.sleep(50);
                upload = shadowOf(app).getNextStartedService();
            }
            Robolectric.buildService(WaiterUploadLogFileService.class, upload).create().get().onHandleIntent(upload);
            assertTrue(server.received("/api/v2/files") > 0);
            assertFalse(Arrays.toString(dir.list()), Arrays.toString(dir.list()).contains("copy_"));
        } finally {
            XPushManager.getInstance().stopPull();
            XPushManager.getInstance().setGlobalConfig(new WaiterPushConfig());
            XPushProvider.setHost(PlatformApiHost.OnLine.getHost());
            server.stop();
        }
    }

    /** Several instructions queued together all reach their handler on the first poll, not one per poll. */
    @Test
    public void everyInstructionOfAPollIsHandled() throws Exception {
        StubServer server = new StubServer(Collections.singletonMap("cloudPort", "0")).start();
        Application app = RuntimeEnvironment.getApplication();
        XPushProvider.setHost("http://127.0.0.1:3000/");
        XPushManager.getInstance().setGlobalConfig(new WaiterPushConfig() {
            public boolean isTokenEnabled() { return true; }
            public TokenParams getTokenManager() { return new TokenParams(); }
        });
        try {
            String data = "{\"startTime\":\"2020-01-01 00:00:00\",\"endTime\":\"2099-01-01 00:00:00\"}";
            server.instruct(PushTO.TYPE_LOG, "log", data);
            server.instruct(PushTO.TYPE_LOG, "log", data);
            shadowOf(app).clearStartedServices();
            XPushManager.getInstance().startPull();
            int uploads = 0;
            for (int i = 0; i < 60 && uploads < 2; i++) { // well within the 5 s until the next poll
                Thread.sleep(50);
                if (shadowOf(app).getNextStartedService() != null) uploads++;
            }
            assertEquals(2, uploads);
        } finally {
            XPushManager.getInstance().stopPull();
            XPushManager.getInstance().setGlobalConfig(new WaiterPushConfig());
            XPushProvider.setHost(PlatformApiHost.OnLine.getHost());
            server.stop();
        }
    }

    /**
     * Push token binding: startPush (as after sign-in) registers the device with the push SDK; the
     * token it announces is bound on the platform by the app's token binder.
     */
    @Test
    public void theAnnouncedPushTokenIsBound() throws Exception {
        StubServer server = new StubServer(Collections.singletonMap("cloudPort", "0")).start();
        Application app = RuntimeEnvironment.getApplication();
        PushPreferences prefs = PushPreferences.getInstance(app);
        try {
            prefs.putString("pushToken", null); // the push host is the app's set-up (StartupJobsTest.App)
            PushManager.INSTANCE.startPush();
            int seen = shadowOf(app).getBroadcastIntents().size();
            for (int i = 0; i < 100 && !server.pushTokens().contains(PushManager.getToken()); i++) {
                ShadowLooper.idleMainLooper();
                List<Intent> sent = shadowOf(app).getBroadcastIntents(); // the push SDK announces its token
                for (; seen < sent.size(); seen++) {
                    if (PushController.ACTION_TOKEN.equals(sent.get(seen).getAction())) {
                        deliver(app, sent.get(seen));
                    }
                }
                Thread.sleep(100);
            }
            assertFalse(PushManager.getToken().isEmpty());
            assertTrue(server.pushTokens().contains(PushManager.getToken()));
        } finally {
            server.stop();
        }
    }
}
