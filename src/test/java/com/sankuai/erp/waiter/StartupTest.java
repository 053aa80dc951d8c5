package com.sankuai.erp.waiter;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.sankuai.erp.waiter.scanbind.ScanPosActivity;
import com.sankuai.erp.waiter.splash.WelComeActivity;
import com.sankuai.erp.waiter.util.ActivityTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    /**
     * The app starts: WaiterApplication.onCreate runs to its end (its activity tracker sees the
     * launcher), and the launcher, once its checks pass, goes on to ScanPosActivity after a second.
     */
    @Test
    public void appStartsAndWelcomeGoesOnToScanPos() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof WaiterApplication);
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.CAMERA);
        // a device with 2 GB free on its data partition (the launcher checks for 20 MB)
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000000, 500000, 500000);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        WelComeActivity welcome = Robolectric.buildActivity(WelComeActivity.class, launcher).setup().get();
        assertSame(welcome, ActivityTracker.getInstance().getCurrentActivity());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ScanPosActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    /** A launcher closed within its second (the waiter backs out) opens no scan screen afterwards. */
    @Test
    public void aWelcomeClosedWithinItsSecondStartsNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.CAMERA);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000000, 500000, 500000);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        WelComeActivity welcome = Robolectric.buildActivity(WelComeActivity.class, launcher).setup().pause().stop().destroy().get();

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertNull(shadowOf(welcome).getNextStartedActivity());
    }
}
