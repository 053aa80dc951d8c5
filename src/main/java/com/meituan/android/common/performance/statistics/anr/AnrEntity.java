package com.meituan.android.common.performance.statistics.anr;

import com.meituan.android.common.performance.statistics.JsonPayload;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One ANR as it is stored in tb_anr and reported: the trace, the main thread's stack, the other
 * threads and where it happened.
 */
public class AnrEntity extends JsonPayload {
    private String version;
    private String guid;
    private String activity;
    private String error;
    private String desc;
    private String trace;
    private String other;
    private String main;
    private long timestamp;
    private String activitys;
    private String channel;
    private long city;
    private String net;
    private String uuid;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTrace() {
        return trace;
    }

    public void setTrace(String trace) {
        this.trace = trace;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getMain() {
        return main;
    }

    public void setMain(String main) {
        this.main = main;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getActivitys() {
        return activitys;
    }

    public void setActivitys(String activitys) {
        this.activitys = activitys;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public long getCity() {
        return city;
    }

    public void setCity(long city) {
        this.city = city;
    }

    public String getNet() {
        return net;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("version", version);
            json.put("guid", guid);
            json.put("activity", activity);
            json.put("error", error);
            json.put("desc", desc);
            json.put("trace", trace);
            json.put("other", other);
            json.put("main", main);
            json.put("timestamp", timestamp);
            json.put("activitys", activitys);
            json.put("channel", channel);
            json.put("city", city);
            json.put("net", net);
            json.put("uuid", uuid);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
