package com.dianping.base.push.pushservice.dp;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dianping.base.push.pushservice.PushController;
import com.dianping.base.push.pushservice.PushPreferences;
import com.dianping.base.push.pushservice.log.PushLogger;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Stand-in for the maker's own push channel (DP push, not in the tree). register asks the push
 * server for this device's push token (once; it is kept in PushPreferences as "pushToken") and
 * announces it with PushController.ACTION_TOKEN. The server is at the "pushHost" preference,
 * 127.0.0.1 by default; without one the token stays empty.
 */
public class DPPushService {
    public static final String KEY_HOST = "pushHost";
    public static boolean isEnabled() {
        return PushController.pushConfig != null && PushController.pushConfig.isEnabled();
    }

    public static void register(final Context context, final String pkgName) {
        final Context app = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (DPPushService.class) { // one registration at a time: the second finds the token
                    PushPreferences prefs = PushPreferences.getInstance(app);
                    if (!TextUtils.isEmpty(prefs.getString("pushToken", ""))) {
                        return;
                    }
                    try {
                        String url = "http://" + prefs.getString(KEY_HOST, "127.0.0.1") + "/push/token?package="
                                + URLEncoder.encode(pkgName, "UTF-8") + "&product="
                                + URLEncoder.encode(String.valueOf(PushController.pushProductId), "UTF-8");
                        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                        conn.setConnectTimeout(10000);
                        conn.setReadTimeout(10000);
                        try (BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"))) {
                            String token = in.readLine();
                            if (conn.getResponseCode() == 200 && !TextUtils.isEmpty(token)) {
                                prefs.putString("pushToken", token.trim());
                                app.sendBroadcast(new Intent(PushController.ACTION_TOKEN).setPackage(app.getPackageName())
                                        .putExtra("token", token.trim()));
                            }
                        } finally {
                            conn.disconnect();
                        }
                    } catch (Exception e) {
                        PushLogger.log("DPPush", "register failed: " + e);
                    }
                }
            }
        }, "dppush-register").start();
    }

    /** Starts the channel: registers this package if it has no token yet. */
    public static void start(Context context) {
        register(context, context.getPackageName());
    }
}
