package com.meituan.android.uptodate.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * The update server's answer for this app, channel and version (parsed from JSON by Gson).
 */
public class VersionInfo implements Serializable {
    /** True when a newer version than the installed one is offered. */
    public boolean isUpdated;
    /** The offered version code. */
    public int currentVersion;
    public String versionname;
    public String changeLog;
    /** 1 when the update may not be skipped or cancelled. */
    public int forceupdate;
    @SerializedName(value = "appHttpsUrl", alternate = {"appurl"})
    public String appHttpsUrl;
    public DiffInfo diffInfo;

    /**
     * A patch from the installed APK to the offered one.
     */
    public static class DiffInfo implements Serializable {
        public String diffHttpsUrl;
        /** MD5 of the patch file. */
        public String md5Diff;
        /** MD5 of the APK the patch produces. */
        public String md5New;
        /** Channel written into the patched APK's signing block. */
        public String channel;
        public Map<String, String> extraInfo;
    }
}
