package com.meituan.snare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Crash capture: an uncaught exception reaches the registered handler's reporter with its stack,
 * and DefaultStrategy lets at most five Java crashes a day through.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CrashCaptureTest {

    @Test
    public void uncaughtCrashesAreReportedUpToTheDailyLimit() throws Exception {
        // a fresh process: the app's own start in this JVM may have installed the catchers already
        reset(ExceptionHandlerManager.class, "isSnareInit", false);
        reset(ExceptionHandlerManager.class, "context", null);
        reset(ExceptionHandlerManager.class, "handlers", new ArrayList<CrashHandler>());
        reset(com.meituan.snare.core.JavaExceptionCatcher.class, "listener", null);
        reset(com.meituan.snare.core.JavaExceptionCatcher.class, "defaultHandler", null);
        Context ctx = RuntimeEnvironment.getApplication();
        final List<Throwable> passedOn = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.add(e));
        final List<CrashReport> reports = new ArrayList<>();
        CrashHandler handler = new CrashHandler.Builder(ctx, reports::add)
                .setTag("test").setStrategy(new DefaultStrategy()).build();
        ExceptionHandlerManager.register(handler);
        try {
            for (int i = 0; i < 6; i++) {
                Thread.getDefaultUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), new IllegalStateException("boom " + i));
            }
        } finally {
            ExceptionHandlerManager.unregister(handler);
        }
        assertEquals(6, passedOn.size());
        assertEquals(5, reports.size());
        assertEquals(CrashReport.TYPE_JAVA, reports.get(0).getType());
        assertTrue(reports.get(0).getStackTrace(), reports.get(0).getStackTrace().contains("boom 0"));
    }

    private static void reset(Class<?> owner, String name, Object value) throws Exception {
        java.lang.reflect.Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
