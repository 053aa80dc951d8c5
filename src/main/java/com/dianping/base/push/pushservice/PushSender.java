package com.dianping.base.push.pushservice;

import android.content.Context;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends push reports to the push server, one at a time on its own thread. The server is at the
 * "pushHost" preference (127.0.0.1 by default); a report that fails is dropped.
 */
public class PushSender {
    private static PushSender instance;
    private final Context context;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private PushSender(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushSender getInstance(Context context) {
        if (instance == null) {
            instance = new PushSender(context);
        }
        return instance;
    }

    public void send(final String message) {
        if (message == null) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    String host = PushPreferences.getInstance(context).getString("pushHost", "127.0.0.1");
                    conn = (HttpURLConnection) new URL("http://" + host + "/push/report").openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(message.getBytes("UTF-8"));
                    }
                    InstallMarker.log("PushSender", "report " + conn.getResponseCode());
                } catch (Exception e) {
                    LogUtil.logError("PushSender", "report dropped: " + e);
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }
}
