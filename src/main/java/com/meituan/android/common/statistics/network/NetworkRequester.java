package com.meituan.android.common.statistics.network;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

/**
 * Asks the statistics config service (host from the system property "statistics.host", this
 * machine by default) with the given fields; answers its text.
 */
public final class NetworkRequester {
    private NetworkRequester() {
    }

    public static String send(Map<String, String> data) throws IOException {
        Uri.Builder builder = Uri.parse("http://" + System.getProperty("statistics.host", "127.0.0.1")
                + "/api/statistics/config").buildUpon();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        String text = NetworkClient.getString(builder.build().toString());
        if (text == null) {
            throw new IOException("no answer from the statistics config service");
        }
        return text;
    }
}
