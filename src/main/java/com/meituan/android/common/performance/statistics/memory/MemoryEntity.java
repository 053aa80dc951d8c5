/*
 * Holds one memory sample and turns it into a timer-type JSON payload. Only memoryValue and offset
 * are written to the JSON, under "metrics" and "tags"; the other fields are kept for callers
 * through their getters and setters.
 */
package com.meituan.android.common.performance.statistics.memory;

import com.meituan.android.common.performance.statistics.JsonPayload;
import com.meituan.android.common.performance.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class MemoryEntity extends JsonPayload{

    private static final String TAG = "MemoryEntity";

    private long timestamp;
    private  long  usedMemory;
    private long peakMemory;
    /**
     * Milliseconds since the configured start time, cut down to whole seconds by MemoryStatistics
     * (for example 9000), or 0 for samples taken in the first second.
     */
    private long offset;
    // 期望统计到的值
    private long  memoryValue;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getUsedMemory() {
        return usedMemory;
    }

    public void setUsedMemory(long usedMemory) {
        this.usedMemory = usedMemory;
    }

    public long getPeakMemory() {
        return peakMemory;
    }

    public void setPeakMemory(long peakMemory) {
        this.peakMemory = peakMemory;
    }

    public long getMemoryValue() {
        return memoryValue;
    }

    public void setMemoryValue(long memoryValue) {
        this.memoryValue = memoryValue;
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        // A JSONException from any put is caught and logged, so toJson never throws and may return
        // an object that lacks the later keys.
        try {
            jsonObject.put("type", "timer");

            JSONObject metrics = new JSONObject();
            metrics.put("mobile.memory", memoryValue);

            JSONObject tags = new JSONObject();
            tags.put("offset", offset);

            jsonObject.put("metrics", metrics );
            jsonObject.put("tags", tags );
        } catch (JSONException e) {
            Logger.error(TAG,"MemoryEntity - toJson :" + e.getMessage(), e);
        }

        return jsonObject;
    }
}
