package com.dianping.crashreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dianping.crashreport.init.CrashInitConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashReporterTest {

    /**
     * A Java crash is kept on disk before its upload (the report with the first line as reason,
     * the backup with the whole stack), so a crash whose upload fails is sent on the next start;
     * a category the policy turns off keeps nothing.
     */
    @Test
    public void crashIsSavedBeforeUpload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CrashInitConfig config = new CrashInitConfig() {
            public String getAppId() { return "waiter"; }
            public boolean isDebug() { return false; }
            public JSONObject getCustomInfo() { return null; }
            public String getUrlSchemaHistory() { return null; }
        };
        CrashReporter.initWithPolicy(app, config, new ReportPolicy() {
            public boolean shouldReport(int category, boolean isDebug, Application application) { return true; }
            public boolean isEnabled(int category) { return category == 1; }
        });
        CrashReporter.report(2, "native\n\tat x", "main");
        assertFalse(CrashReporter.hasReportFile(2));

        CrashReporter.report(1, "java.lang.IllegalStateException: broken\n\tat a.B.c(B.java:1)", "main");
        assertTrue(CrashReporter.hasReportFile(1));
        JSONObject report = new JSONObject(CrashReporter.readReportFile(1));
        assertEquals("java.lang.IllegalStateException: broken", report.getString("reason"));
        assertTrue(CrashReporter.readReportFile(3).contains("at a.B.c(B.java:1)"));
    }
}
