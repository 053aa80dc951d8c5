package com.meituan.android.common.kitefly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.meituan.android.common.babel.BabelFacade;
import com.meituan.android.common.horn.HornClient;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KiteflyTest {

    /** Crash logs pass ten times an hour, then are held back; other tags are never held. */
    @Test
    public void crashLogsAreThrottledPerHour() {
        LogThrottler throttler = new LogThrottler(RuntimeEnvironment.getApplication(), null);
        for (int i = 0; i < 11; i++) {
            assertFalse("call " + i, throttler.shouldReport("catchexception"));
        }
        assertTrue(throttler.shouldReport("catchexception"));
        assertFalse(throttler.shouldReport("lag_log"));
    }

    /** Once the uploader config allows it, an error log is sent at once (gzip JSON grouped by report
     * type) to the override host; a blacklisted tag is dropped. */
    @Test
    public void errorLogIsUploadedAtOnce() throws Exception {
        final List<String> bodies = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            GZIPInputStream in = new GZIPInputStream(exchange.getRequestBody());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            bodies.add(exchange.getRequestURI().getPath() + " " + out.toString("UTF-8"));
            byte[] reply = "{\"status\":200}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            app.getSharedPreferences("horn_config", Context.MODE_PRIVATE).edit()
                    .putString("uploader", "{\"pick\":{\"toggle\":true,\"blacklist\":[\"noisy\"]}}").commit();
            HornClient.init(app);
            BabelFacade.init(app);
            BabelFacade.startUploader();
            LogUploader.overrideUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            BabelFacade.logError(new Log.Builder("dropped").type("noisy").build());
            BabelFacade.logError(new Log.Builder("boom").type("order_error").reportType("fe_perf_report").build());
            long deadline = System.currentTimeMillis() + 10000;
            while (bodies.isEmpty() && System.currentTimeMillis() < deadline) {
                Thread.sleep(100);
            }
            Thread.sleep(500);
            assertEquals(1, bodies.size());
            String body = bodies.get(0);
            assertTrue(body, body.substring(0, body.indexOf(' ')).endsWith("fe_perf"));
            JSONObject group = new JSONArray(body.substring(body.indexOf(' ') + 1)).getJSONObject(0);
            assertEquals("fe_perf_report", group.getString("category"));
            JSONObject log = group.getJSONArray("logs").getJSONObject(0);
            assertEquals("order_error", log.getString("type"));
            assertEquals("boom", log.getString("log"));
        } finally {
            LogUploader.overrideUrl = null;
            server.stop(0);
        }
    }
}
