/*
 * Holds one CPU sample and turns it into JSON for reporting. Callers fill it through the setters,
 * then toJson builds an object with type "timer", the app CPU rate under metrics as mobile.cpu,
 * and the time offset under tags; userRate, systemRate and idleRate are stored but toJson does not
 * write them.
 */
package com.meituan.android.common.performance.statistics.cpu;

import com.meituan.android.common.performance.statistics.JsonPayload;
import com.meituan.android.common.performance.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * CPU实体信息
 */
public class CpuEntity extends JsonPayload {
    /**
     * Logger tag, used only when building the JSON fails.
     */
    private final String tag ;
    private double userRate;
    private double systemRate;
    private double idleRate;

    /**
     * 应用CPU使用率
     */
    private double cpuRate;

    /**
     * 时间偏移
     */
    private long timeOffset;

    public CpuEntity() {
        tag = "CpuEntity";
    }

    public double getUserRate() {
        return userRate;
    }

    public void setUserRate(double userRate) {
        this.userRate = userRate;
    }

    public double getSystemRate() {
        return systemRate;
    }

    public void setSystemRate(double systemRate) {
        this.systemRate = systemRate;
    }

    public double getIdleRate() {
        return idleRate;
    }

    public void setIdleRate(double idleRate) {
        this.idleRate = idleRate;
    }

    public double getCpuRate() {
        return cpuRate;
    }

    public void setCpuRate(double cpuRate) {
        this.cpuRate = cpuRate;
    }

    public long getTimeOffset() {
        return timeOffset;
    }

    public void setTimeOffset(long timeOffset) {
        this.timeOffset = timeOffset;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {

            json.put("type","timer");
            JSONObject field = new JSONObject();

            // metric
            field.put("mobile.cpu",cpuRate);

            // tag
            JSONObject  tags = new JSONObject();
            // CpuStatistics sets this offset in whole-second milliseconds since the configured
            // start time, such as 15000 for the sample taken at 15 seconds.
            tags.put("offset" , timeOffset);



            json.put("metrics" , field);
            json.put("tags" , tags);
        } catch (JSONException e) {
            // After a JSONException the object built so far is still returned, so callers never
            // get null.
            Logger.log(tag,"JsonException:" +  e.getMessage(), e);
        }

        return json;
    }


}
