package com.dianping.monitor.impl;

import android.content.Context;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The monitor service the app subclasses (the subclass answers the device's union id): each
 * report of one network call goes to the broker's command batch endpoint as one tab-separated line
 * (time, network, version, tunnel, command, code, 1, request bytes, response bytes, duration, ip).
 */
public abstract class CommandBatchMonitor {
    /** The broker's command batch endpoint; a setting, so a run can point it at this machine. */
    public static String commandBatchUrl = "http://broker.example/broker-service/commandbatch?";

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final int appId;

    private final String version;

    public CommandBatchMonitor(Context context, int appId) {
        this.appId = appId;
        this.version = appVersion(context);
    }

    private static String appVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * @return the union id of this device, sent with each report
     */
    public abstract String getUnionId();

    public void report(long time, String command, int network, int tunnel, int code, int requestBytes, int responseBytes, int responseTime, String ip) {
        final String line = time + "\t" + network + "\t" + version + "\t" + tunnel + "\t" + command + "\t" + code + "\t1\t"
                + requestBytes + "\t" + responseBytes + "\t" + responseTime + "\t" + (ip == null ? "" : ip) + "\n";
        final String unionId = getUnionId();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(commandBatchUrl + "v=5&p=" + appId
                            + (unionId == null ? "" : "&unionId=" + URLEncoder.encode(unionId, "utf-8"))).openConnection();
                    connection.setConnectTimeout(15 * 1000);
                    connection.setReadTimeout(15 * 1000);
                    connection.setDoOutput(true);
                    connection.setRequestMethod("POST");
                    OutputStream out = connection.getOutputStream();
                    out.write(("c=" + URLEncoder.encode(line, "utf-8")).getBytes("utf-8"));
                    out.close();
                    connection.getResponseCode();
                } catch (Exception e) {
                    // a lost report is dropped; the next call reports on its own
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }
}
