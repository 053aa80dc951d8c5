/*
 * Holds one crash record as plain fields and turns part of it into the JSON sent upstream. toJson
 * writes the fixed name "crash" and the timestamp at the top level, and nests log, guid, activity
 * name, crash version and option under "val". The extra, source, duration, extraInfo, trace and
 * reported fields are carried on the object but toJson does not write them.
 */
package com.meituan.android.common.performance.statistics.crash;

import com.meituan.android.common.performance.statistics.JsonPayload;
import com.meituan.android.common.performance.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashEntity extends JsonPayload {

    /**
     * In seconds, not milliseconds, when CrashStatistics fills it, because it divides the current
     * time by 1000.
     */
    private long timestamp;
    private String log;
    private String activityName;
    private String crashVersion;
    private String guid;
    private String option;
    /**
     * CrashStatistics sets this from its isCustom argument; toJson never serialises it.
     */
    private boolean reported;

    private String extra;
    private String source;
    private long duration;
    private String extraInfo;
    private String trace;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getTrace() {
        return trace;
    }

    public void setTrace(String trace) {
        this.trace = trace;
    }

    public boolean isReported() {
        return reported;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public String getLog() {
        return log;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String o) {
        option = o;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getCrashVersion() {
        return crashVersion;
    }

    public void setCrashVersion(String version) {
        this.crashVersion = version;
    }

    @Override
    public JSONObject toJson() {
        final JSONObject json = new JSONObject();
        // JSONObject.put removes the key when the value is null, so a null log or guid is simply
        // absent from "val". Any JSONException is swallowed, and the partly built object is still
        // logged and returned.
        try {
            json.put("nm", "crash");
            json.put("tm", getTimestamp());
            JSONObject val = new JSONObject();
            val.put("log", getLog());
            val.put("guid", getGuid());
            val.put("c_activity_name", getActivityName());
            val.put("crashVersion", getCrashVersion());
            val.put("option", getOption());
            json.put("val", val);
        } catch (JSONException e) {}
        Logger.debug("CrashEntity", "" + json.toString());
        return json;
    }

    @Override
    public String toString() {
        // Omits option, reported, extra, source, duration, extraInfo and trace, so debug output
        // shows only the identifying fields.
        return "CrashEntity{" +
                "ts=" + timestamp +
                ", log='" + log + '\'' +
                ", crashActivityName='" + activityName + '\'' +
                ", cVersion='" + crashVersion + '\'' +
                ", guid='" + guid + '\'' +
                '}';
    }
}
