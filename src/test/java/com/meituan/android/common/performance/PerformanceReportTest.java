package com.meituan.android.common.performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.meituan.android.common.performance.report.ReporterHolder;
import com.meituan.android.common.performance.serialize.CrashStore;
import com.meituan.android.common.performance.serialize.NamedDatabase;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The older performance SDK through its public calls: a monitor's cache hands a full batch (10
 * items) to the reporter, which posts it to the collector under "tsd" with the token; a caught
 * crash is stored at once and, when pending records are sent, goes to the log collector as a
 * "catchexception" log and leaves the store once the collector accepts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
// The round that shuts down at once runs last: its start-up send may still be loading the stores
// when the context goes, which leaves them unusable for the rest of the process.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PerformanceReportTest {
    /** Bodies posted to one path, in order (an ANR log may reach the log collector too). */
    private static final String SEPARATOR = "\n----\n";

    @Test
    public void customBatchAndCaughtCrashAreUploaded() throws Exception {
        final Map<String, String> received = new ConcurrentHashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.merge(exchange.getRequestURI().getPath(), exchange.getRequestURI().getRawQuery() + "\n" + body(exchange.getRequestBody()), (a, b) -> a + SEPARATOR + b);
            byte[] reply = "{\"status\":200}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        System.setProperty("performance.host", "127.0.0.1:" + server.getAddress().getPort());
        System.setProperty("babel.host", "127.0.0.1:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        PerformanceManager.initWithEnvironment(app, new NamedDatabase(app, "waiter", "dev-1", "key-1", "token-1"));
        try {
            for (int i = 0; i < 9; i++) {
                PerformanceManager.recordCustomEvent("timer", Collections.<String, Object>singletonMap("load", i), null);
            }
            Thread.sleep(500);
            assertTrue(received.keySet().toString(), !received.containsKey("/api/collect"));
            PerformanceManager.recordCustomEvent("timer", Collections.<String, Object>singletonMap("load", 9), null);
            String collect = await(received, "/api/collect", "tsd").split(SEPARATOR)[0];
            assertTrue(collect, collect.startsWith("token=token-1\n"));
            JSONObject report = new JSONObject(collect.substring(collect.indexOf('\n') + 1));
            assertEquals("token-1", report.getJSONObject("env").getString("token"));
            JSONArray tsd = report.getJSONArray("tsd");
            assertEquals(10, tsd.length());

            PerformanceManager.recordCrash(new IllegalStateException("boom"), "OrderActivity", true);
            assertEquals(1, CrashStore.loadCrashes().size());
            ReporterHolder.getInstance().flush();
            String logs = await(received, "/fe_perf", "catchexception");
            assertTrue(logs, logs.contains("catchexception") && logs.contains("boom") && logs.contains("token-1"));
            long deadline = System.currentTimeMillis() + 5000;
            while (!CrashStore.loadCrashes().isEmpty() && System.currentTimeMillis() < deadline) {
                Thread.sleep(100);
            }
            assertEquals(0, CrashStore.loadCrashes().size());
        } finally {
            PerformanceManager.shutdown();
            System.clearProperty("performance.host");
            System.clearProperty("babel.host");
            server.stop(0);
        }
    }

    @Test
    public void shutdownAfterLaunchTimeIsRecorded() {
        Application app = RuntimeEnvironment.getApplication();
        PerformanceManager.initWithEnvironment(app, new NamedDatabase(app, "waiter", "dev-1", "key-1", "token-1"));
        PerformanceManager.recordLaunchStart();
        PerformanceManager.recordLaunchEnd();
        PerformanceManager.endLoadingTime();
        PerformanceManager.shutdown();
        assertNull(PerformanceManager.getContext());
    }

    /** Waits until the bodies posted to path hold needle, then returns them. */
    private static String await(Map<String, String> received, String path, String needle) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!received.getOrDefault(path, "").contains(needle) && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        assertTrue(path + " not received: " + received, received.getOrDefault(path, "").contains(needle));
        return received.get(path);
    }

    /** The body as text, gunzipped when it is gzip. */
    private static String body(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        byte[] bytes = out.toByteArray();
        if (bytes.length > 1 && (bytes[0] & 0xff) == 0x1f && (bytes[1] & 0xff) == 0x8b) {
            InputStream gz = new GZIPInputStream(new java.io.ByteArrayInputStream(bytes));
            out.reset();
            for (int n; (n = gz.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            bytes = out.toByteArray();
        }
        return new String(bytes, "UTF-8");
    }
}
