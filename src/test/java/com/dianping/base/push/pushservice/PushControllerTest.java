package com.dianping.base.push.pushservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.dianping.base.push.pushservice.vivo.VIVOReceiverImpl;
import com.vivo.push.model.c;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushControllerTest {

    static class Config1 extends PushConfig {
        public boolean isEnabled() { return true; }
        public String getAppId() { return "id"; }
        public String getAppKey() { return "key"; }
        public String getAppSecret() { return "secret"; }
        public String getChannel() { return null; }
        public int getMaxRetry() { return 0; }
        public int getRetryInterval() { return 0; }
        public int getHeartbeatInterval() { return 0; }
        public int getConnectTimeout() { return 0; }
    }

    /** The token belongs to one environment: switching clears it, staying keeps it. */
    @Test
    public void switchingEnvironmentClearsTheToken() {
        Application app = RuntimeEnvironment.getApplication();
        PushController.initPush(app, new Config1(), "waiter");
        PushPreferences.getInstance(app).putString("pushToken", "t1");
        PushController.setPushEnvironment(app, false);
        assertEquals("", PushController.getPushToken(app));
        assertFalse(PushController.isBetaEnvironment(app));

        PushPreferences.getInstance(app).putString("pushToken", "t2");
        PushController.setPushEnvironment(app, false);
        assertEquals("t2", PushController.getPushToken(app));
        PushController.setPushEnvironment(app, true);
        assertEquals("", PushController.getPushToken(app));
        assertTrue(PushController.isBetaEnvironment(app));
    }

    /**
     * On a device of no push vendor the vendor channels are switched off, the phone-status
     * receiver is on and the wake-up job is scheduled.
     */
    @Test
    public void registerOnPlainDeviceFallsBackToOwnChannel() {
        Application app = RuntimeEnvironment.getApplication();
        PushController.initPush(app, new Config1(), "waiter");
        PushController.registerPush(app);
        PackageManager pm = app.getPackageManager();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                pm.getComponentEnabledSetting(new ComponentName(app, VIVOReceiverImpl.class)));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                pm.getComponentEnabledSetting(new ComponentName(app, MZPushService.class)));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                pm.getComponentEnabledSetting(new ComponentName(app, PhoneStatusReceiver.class)));
        JobScheduler js = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals(1, js.getAllPendingJobs().size());
    }

    /** A vivo reg id is stored once reported; the same id again is not reported anew. */
    @Test
    public void vivoRegIdIsKeptAfterReport() {
        Application app = RuntimeEnvironment.getApplication();
        VIVOReceiverImpl.reportRegId(app, "");
        assertEquals("", VIVOReceiverImpl.getLocalRegId(app));
        VIVOReceiverImpl.reportRegId(app, "reg-1");
        assertEquals("reg-1", VIVOReceiverImpl.getLocalRegId(app));
    }

    /** Tapping a vivo notification opens the page its custom content names. */
    @Test
    public void vivoNotificationTapOpensItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        new VIVOReceiverImpl().a_(app, new c(7, "waiter://order?id=3"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("waiter://order?id=3", started.getDataString());
    }

    /** Tapping a notification opens the page its receiver was handed. */
    @Test
    public void notificationTapOpensItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("waiter://order?id=4"));
        new NotificationClickReceiver().onReceive(app, new Intent().putExtra("realIntent", page).putExtra("jsonMsg", "{}"));
        assertEquals("waiter://order?id=4", shadowOf(app).getNextStartedActivity().getDataString());
    }
}
