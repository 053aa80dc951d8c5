package com.meituan.metrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.meituan.metrics.cache.MetricsCache;
import com.meituan.metrics.config.ConfigProvider;
import com.meituan.metrics.config.MetricsConfigManager;
import com.meituan.metrics.crash.CrashManager;
import com.meituan.metrics.net.report.MetricsReporter;
import com.meituan.metrics.speedmeter.SpeedMeter;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Speed metering and crash reporting end to end: the remote config is fetched from the config
 * host, a finished meter's splits and a cached crash are uploaded (gzip) when the app goes to the
 * background, and the crash leaves the cache once the collector accepts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MetricsReportTest {

    /** Singletons live as long as the test JVM: start from a metrics SDK that no earlier test set up. */
    @Before
    public void resetSingletons() throws Exception {
        reset(MetricsManager.class, "instance");
        reset(MetricsManager.class, "core");
        reset(MetricsConfigManager.class, "instance");
        reset(com.meituan.metrics.net.retrofit.MetricsRetrofit.class, "instance");
        reset(com.meituan.metrics.net.retrofit.MetricsConfigClient.class, "instance");
    }

    private static void reset(Class<?> type, String field) throws Exception {
        java.lang.reflect.Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    @Test
    public void meterSplitsAndCachedCrashAreUploaded() throws Exception {
        final Map<String, String> received = new ConcurrentHashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] reply = "{\"status\":200}".getBytes("UTF-8");
            if (path.endsWith("api/config")) {
                reply = "{\"loadCustom\":true}".getBytes("UTF-8");
            } else {
                received.put(path, gunzip(exchange.getRequestBody()));
            }
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("metrics.config.url", base);
        System.setProperty("metrics.report.url", base);
        System.setProperty("metrics.crash.url", base + "crash");
        try {
            Application app = RuntimeEnvironment.getApplication();
            MetricsManager.getInstance().init(app, new ConfigProvider() {
                @Override
                public String getAppKey() {
                    return "waiter_test";
                }

                @Override
                public String getChannel() {
                    return "ch1";
                }

                @Override
                public String getDeviceId() {
                    return "dev1";
                }
            });
            Thread fetch = new Thread(() -> MetricsConfigManager.getInstance().getRemoteConfig());
            fetch.start();
            fetch.join();

            SpeedMeter.forCustom("dish_load").recordSplit("first").finish();
            CrashManager.getInstance().reportCrash("java.lang.IllegalStateException: boom", 1, "OrderActivity", true, false);
            assertEquals(1, MetricsCache.getInstance().loadCrashes().size());

            MetricsReporter.getInstance().onBackground();
            long deadline = System.currentTimeMillis() + 20000;
            while (received.size() < 2 && System.currentTimeMillis() < deadline) {
                Thread.sleep(100);
            }

            JSONObject metrics = new JSONObject(received.get("/api/collect"));
            assertEquals("waiter_test", metrics.getJSONObject("env").getString("appnm"));
            String records = metrics.getJSONArray("tsd").toString();
            assertTrue(records, records.contains("mobile.view.load.custom.first"));
            assertTrue(records, records.contains("dish_load"));

            String crash = URLDecoder.decode(received.get("/crash"), "UTF-8");
            assertTrue(crash, crash.startsWith("type=stat&content="));
            assertTrue(crash, crash.contains("boom") && crash.contains("OrderActivity"));
            deadline = System.currentTimeMillis() + 5000;
            while (!MetricsCache.getInstance().loadCrashes().isEmpty() && System.currentTimeMillis() < deadline) {
                Thread.sleep(100);
            }
            assertTrue(MetricsCache.getInstance().loadCrashes().isEmpty());
        } finally {
            server.stop(0);
        }
    }

    private static String gunzip(InputStream in) throws java.io.IOException {
        GZIPInputStream gz = new GZIPInputStream(in);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = gz.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }
}
