package com.meituan.android.walle;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * Writes the channel and its extra key/values, as one JSON object, into the APK Signing Block's
 * channel entry (read back through PayloadReader).
 */
public final class ChannelWriter {
    static final int CHANNEL_BLOCK_ID = 0x71777777;

    private ChannelWriter() {
    }

    public static void put(File apk, String channel, Map<String, String> extraInfo, boolean useTempFile) throws IOException, SignatureNotFoundException {
        JSONObject json = new JSONObject();
        try {
            if (extraInfo != null) {
                for (Map.Entry<String, String> e : extraInfo.entrySet()) {
                    json.put(e.getKey(), e.getValue());
                }
            }
            json.put("channel", channel);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        PayloadWriter.put(apk, CHANNEL_BLOCK_ID, json.toString(), useTempFile);
    }
}
