package com.meituan.metrics.speedmeter;

import android.text.TextUtils;

import com.meituan.metrics.model.MetricRecord;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One split (or the total) of a finished SpeedMeter.
 */
public class SpeedMeterEvent extends MetricRecord {
    private final String name;
    private final long duration;
    private final int meterType;
    private final String taskId;

    SpeedMeterEvent(String name, long duration, @MeterType.MeterTypeDef int meterType, String taskId) {
        this.name = name;
        this.duration = duration;
        this.meterType = meterType;
        this.taskId = taskId;
    }

    public String getName() {
        return name;
    }

    public long getDuration() {
        return duration;
    }

    public int getMeterType() {
        return meterType;
    }

    public String getTaskId() {
        return taskId;
    }

    @Override
    public String getType() {
        return "default";
    }

    @Override
    protected void fillJson(JSONObject jsonObject) throws JSONException {
        JSONObject metrics = new JSONObject();
        JSONObject tags = new JSONObject();
        String prefix;
        if (meterType == MeterType.TYPE_APP_STARTUP) {
            prefix = "mobile.view.load.startup.";
        } else if (meterType == MeterType.TYPE_PAGE) {
            prefix = "mobile.view.load.page.";
        } else {
            prefix = "mobile.view.load.custom.";
        }
        metrics.put(prefix + name, duration);
        if (!TextUtils.isEmpty(taskId)) {
            tags.put(meterType == MeterType.TYPE_PAGE ? "pageName" : "key", taskId);
        }
        jsonObject.put("metrics", metrics);
        jsonObject.put("tags", tags);
    }
}
