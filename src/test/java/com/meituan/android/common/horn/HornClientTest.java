package com.meituan.android.common.horn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HornClientTest {
    private final List<String> paths = new CopyOnWriteArrayList<>();
    private final CountDownLatch logged = new CountDownLatch(1);

    /** Serves config for every config fetch, records each request and points the client at it. */
    private HttpServer serve(final String config) throws java.io.IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                String path = exchange.getRequestURI().getPath();
                paths.add(exchange.getRequestMethod() + " " + path);
                byte[] body = (path.endsWith("/log") ? "{\"code\":200}" : config).getBytes("UTF-8");
                exchange.getResponseHeaders().add("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
                if (path.endsWith("/log")) {
                    logged.countDown();
                }
            }
        });
        server.start();
        System.setProperty("horn.host", "127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    @Test
    public void registeredKeyGetsTheFetchedConfigStoredAndTheFetchIsLogged() throws Exception {
        HttpServer server = serve("{\"enable\":true,\"config\":{\"tableRefresh\":30}}");
        try {
            Application app = RuntimeEnvironment.getApplication();
            final List<String> results = new CopyOnWriteArrayList<>();
            final CountDownLatch delivered = new CountDownLatch(1);
            HornClient.init(app);
            HornClient.register("waiter_config", new HornCallback() {
                @Override
                public void onChanged(boolean enable, String result) {
                    results.add(enable + " " + result);
                    delivered.countDown();
                }
            });
            assertTrue(delivered.await(10, TimeUnit.SECONDS));
            assertEquals("true {\"tableRefresh\":30}", results.get(0));
            assertEquals("{\"tableRefresh\":30}", app.getSharedPreferences("horn_config", Context.MODE_PRIVATE)
                    .getString("waiter_config", null));
            assertTrue(logged.await(10, TimeUnit.SECONDS));
            assertEquals("GET /horn/v1/config/waiter_config", paths.get(0));
            assertEquals("POST /horn/v1/log", paths.get(1));
        } finally {
            System.clearProperty("horn.host");
            server.stop(0);
        }
    }

    /** A config the server switched off is handed to a later callback as switched off. */
    @Test
    public void switchedOffConfigReachesALaterCallbackSwitchedOff() throws Exception {
        HttpServer server = serve("{\"enable\":false,\"config\":{\"tableRefresh\":60}}");
        try {
            HornClient.init(RuntimeEnvironment.getApplication());
            final List<String> results = new CopyOnWriteArrayList<>();
            final CountDownLatch fetched = new CountDownLatch(1);
            HornClient.register("waiter_off", new HornCallback() {
                @Override
                public void onChanged(boolean enable, String result) {
                    fetched.countDown();
                }
            });
            assertTrue(fetched.await(10, TimeUnit.SECONDS));
            HornClient.register("waiter_off", new HornCallback() {
                @Override
                public void onChanged(boolean enable, String result) {
                    results.add(enable + " " + result);
                }
            });
            assertEquals("false {\"tableRefresh\":60}", results.get(0));
        } finally {
            System.clearProperty("horn.host");
            server.stop(0);
        }
    }
}
