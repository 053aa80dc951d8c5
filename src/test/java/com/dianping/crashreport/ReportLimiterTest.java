package com.dianping.crashreport;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dianping.logreportswitcher.ReportSwitcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportLimiterTest {

    @Test
    public void fivePerDayPerKindDebugBypassesAndSwitchesDefaultOn() {
        Application app = RuntimeEnvironment.getApplication();
        ReportLimiter limiter = new ReportLimiter();
        for (int i = 0; i < 5; i++) {
            assertTrue(limiter.shouldReport(1, false, app));
        }
        assertFalse(limiter.shouldReport(1, false, app));
        assertTrue(limiter.shouldReport(1, true, app));
        assertTrue(limiter.shouldReport(3, false, app));

        assertTrue(limiter.isEnabled(1));
        ReportSwitcher.getInstance().init(app, null);
        app.getSharedPreferences("log_report_switcher", 0).edit().putBoolean("anr", false).commit();
        assertFalse(limiter.isEnabled(3));
        assertTrue(limiter.isEnabled(2));
        assertFalse(limiter.isEnabled(4));
    }
}
