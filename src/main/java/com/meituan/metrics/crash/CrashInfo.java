package com.meituan.metrics.crash;

/**
 * One crash as it is cached in tb_crash and uploaded.
 */
public class CrashInfo {
    private String log;
    private String guid;
    private String activityName;
    private String crashVersion;
    private String option;
    private long time;
    private String channel;
    private long cityId;
    private String os;
    private String net;
    private String uuid;
    private String userId;
    private String sdkVersion;

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getCrashVersion() {
        return crashVersion;
    }

    public void setCrashVersion(String crashVersion) {
        this.crashVersion = crashVersion;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    @Override
    public String toString() {
        return "CrashInfo{guid=" + guid + ", time=" + time + ", activity=" + activityName + ", version=" + crashVersion
                + ", os=" + os + ", net=" + net + ", log=" + log + "}";
    }
}
