/*
 * Holds one page's two load durations and serializes them into a timer record for the metrics
 * cache.
 */
package com.meituan.android.common.performance.statistics.LoadingTime;

import com.meituan.android.common.performance.statistics.JsonPayload;
import com.meituan.android.common.performance.utils.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadingTimeMetric extends JsonPayload {

    private String pageName;
    private long gloadTime;
    private long tloadTime;

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPageName() {
        return pageName;
    }

    public void setGloadTime(long gloadTime) {
        this.gloadTime = gloadTime;
    }

    public long getGloadTime() {
        return gloadTime;
    }

    public void setTloadTime(long tloadTime) {
        this.tloadTime = tloadTime;
    }

    public long getTloadTime() {
        return tloadTime;
    }

    /**
     * Builds a record with type "timer", a metrics object and a tags object holding pageName and
     * network. Each duration key is added only when its value is positive, so a gload of 0 with a
     * tload of 120 yields only the tload entry.
     */
    @Override
    public JSONObject toJson() {

        JSONObject timerObj = new JSONObject();
        try {
            timerObj.put("type", "timer");

            JSONObject metric = new JSONObject();
            if (getGloadTime() > 0) {
                metric.put("mobile.view.gload", getGloadTime());
            }

            if (getTloadTime() > 0) {
                metric.put("mobile.view.tload", getTloadTime());
            }

            timerObj.put("metrics", metric);

            JSONObject tag = new JSONObject();
            tag.put("pageName", pageName);
            // The network type is read when the record is serialized, not when the durations were
            // measured.
            tag.put("network", NetworkUtils.getNetworkType());

            timerObj.put("tags", tag);


        } catch (JSONException e) {
            // ignore
        }
        // If a JSONException is thrown, the partly filled object is still returned, not null.
        return timerObj;
    }
}
