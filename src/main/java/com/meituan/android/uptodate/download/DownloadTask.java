package com.meituan.android.uptodate.download;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.meituan.android.uptodate.UpdateKeys;
import com.meituan.android.uptodate.model.VersionInfo;
import com.meituan.android.uptodate.retrofit.UpdateRequest;
import com.meituan.android.uptodate.util.UpdatePreferences;

/**
 * Asks the update host whether a version newer than versionCode exists for this app and channel.
 * With useCache, an answer younger than interval ms is taken from the preferences instead.
 */
public class DownloadTask extends AsyncTask<Void, Void, VersionInfo> {
    /** The update host; the system property "uptodate.host" sets it, this machine unless set. */
    public static String host = System.getProperty("uptodate.host", "http://127.0.0.1:8080/");
    private static final String TIME_KEY = UpdateKeys.INFO_KEY + "_time";
    private static final long DEFAULT_TIMEOUT = 15 * 1000;

    private final Context context;
    private final int versionCode;
    private final String appKey;
    private final String channel;
    private final long timeout;
    private final long interval;
    private final boolean fromDebug;
    private final boolean useCache;

    public DownloadTask(Context context, int versionCode, String appKey, String channel, long timeout, long interval, boolean fromDebug, boolean useCache) {
        this.context = context.getApplicationContext();
        this.versionCode = versionCode;
        this.appKey = appKey;
        this.channel = channel;
        this.timeout = timeout > 0 ? timeout : DEFAULT_TIMEOUT;
        this.interval = interval;
        this.fromDebug = fromDebug;
        this.useCache = useCache;
    }

    @Override
    protected VersionInfo doInBackground(Void... params) {
        return loadVersionInfo();
    }

    /**
     * Blocking check; null when the host cannot be reached or answers nothing readable.
     */
    public VersionInfo loadVersionInfo() {
        UpdatePreferences prefs = UpdatePreferences.getInstance(context);
        Gson gson = new Gson();
        if (useCache && interval > 0 && System.currentTimeMillis() - prefs.getLong(TIME_KEY, 0) < interval) {
            String cached = prefs.getString(UpdateKeys.INFO_KEY);
            VersionInfo info = cached == null ? null : gson.fromJson(cached, VersionInfo.class);
            if (info != null && (info.currentVersion > versionCode || info.currentVersion == versionCode && !info.isUpdated)) {
                return info;
            }
        }
        try {
            VersionInfo info = UpdateRequest.getInstance(context, fromDebug).getVersionInfo(versionCode, appKey, channel, timeout);
            if (info == null) {
                return null;
            }
            prefs.putString(UpdateKeys.INFO_KEY, gson.toJson(info));
            prefs.putLong(TIME_KEY, System.currentTimeMillis());
            return info;
        } catch (Exception e) {
            return null;
        }
    }
}
