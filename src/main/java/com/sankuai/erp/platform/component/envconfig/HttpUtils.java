/*
 * Sends one GET request and returns the response body as a single string, closing everything it
 * opened.
 */
package com.sankuai.erp.platform.component.envconfig;

import android.support.v4.util.Pair;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {
    private static final String METHOD_GET = "GET";
    private static final String CONTENT_TYPE_FORM = "application/x-www-form-urlencoded";

    /**
     * Limits, in milliseconds, for waiting on data and on connecting; when either limit runs out,
     * an IOException is thrown to the caller.
     */
    private static final int READ_TIMEOUT_MS = 5000;
    private static final int CONNECT_TIMEOUT_MS = 10000;

    public static String fetchText(String targetUrl, Pair<String, String> contentPair) throws IOException {
        if (TextUtils.isEmpty(targetUrl)) {
            return "";
        }

        String content = contentPair != null ? "?" + contentPair.first + "=" + contentPair.second : "";

        InputStream in = null;
        HttpURLConnection urlConnection = null;
        BufferedReader reader = null;
        try {
            URL url = new URL(targetUrl + content);
            urlConnection = (HttpURLConnection) url.openConnection();

            urlConnection.setUseCaches(false);

            urlConnection.addRequestProperty("Content-Type", CONTENT_TYPE_FORM);

            urlConnection.setReadTimeout(READ_TIMEOUT_MS);
            urlConnection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            urlConnection.setRequestMethod(METHOD_GET);

            in = urlConnection.getInputStream();
            reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            StringBuilder builder = new StringBuilder();
            String line;
            // readLine strips line endings, so a body of several lines comes back joined with
            // nothing between them.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            return builder.toString();

        } finally {
            // Close all streams and the connection
            if (reader != null) {
                // Closing the reader also closes the stream under it; the second close and the
                // disconnect still run so that cleanup also happens when building the reader
                // failed.
                reader.close();
            }
            if (in != null) {
                in.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }
}
