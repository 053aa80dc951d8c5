/*
 * Gates error-log upload per tag, using settings from the HornClient config channel "uploader".
 * initUploader registers a callback that parses the "pick" object into a fresh UploadSettings,
 * swaps it in whole and then hands the raw result to LogCenter. isAllowed reads whichever settings
 * object is current.
 */
package com.meituan.android.common.babel;

import android.text.TextUtils;

import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.common.horn.HornClient;
import com.meituan.android.common.kitefly.LogCenter;
import com.meituan.android.common.kitefly.utils.DebugLogger;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadBlacklist {
    private static UploadSettings settings = new UploadSettings();

    UploadBlacklist() {
    }

    static boolean isAllowed(String tag) {
        try {
            if (settings != null) {
                // Allowed only when toggle is on and the tag is not listed; the initial settings
                // have toggle false, so every tag is refused until an update lands.
                return !settings.blacklist.contains(tag) && settings.toggle;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return true;
    }

    static void initUploader() {
        HornClient.register("uploader", new HornCallback() {
            @Override
            public void onChanged(boolean enable, String result) {
                DebugLogger.debug("FLY_DEBUG", "enable:" + enable);
                DebugLogger.debug("FLY_DEBUG", "result:" + result);
                if (!enable || TextUtils.isEmpty(result)) {
                    return;
                }
                // Built apart and assigned only after a full parse, so a missing "pick" object or
                // "blacklist" array throws, keeps the previous settings and skips the LogCenter
                // update.
                UploadSettings newsettings = new UploadSettings();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    jsonObject = jsonObject.optJSONObject("pick");
                    newsettings.toggle = jsonObject.optBoolean("toggle");
                    JSONArray arr = jsonObject.getJSONArray("blacklist");
                    newsettings.blacklist.clear();
                    for (int i = 0; i < arr.length(); i++) {
                        String block = arr.getString(i);
                        newsettings.blacklist.add(block);
                    }
                    settings = newsettings;
                    LogCenter.updateUploaderConfig(result);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });
    }
}
