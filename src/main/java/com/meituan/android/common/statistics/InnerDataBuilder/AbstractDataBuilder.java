/*
 * Template for builders that enrich an event payload in place: build stores the context, runs
 * onBeforeBuild, and when isEnabled holds, finds or creates the nested object under lx_inner_data
 * and hands it to buildData. onAfterBuild then gets that inner object, or null when disabled, and
 * the caller gets back the same val it passed.
 */
package com.meituan.android.common.statistics.InnerDataBuilder;

import android.content.Context;

import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public abstract class AbstractDataBuilder {

    private static final String INNER_DATA_KEY = "lx_inner_data";

    protected volatile boolean enabled = true;

    public static final ExecutorService EXECUTOR = Jarvis.a("Statistics-InnerDataBuild");

    private Context context = null;

    protected Context getContext() {
        return context;
    }

    protected abstract boolean isEnabled();

    protected void onBeforeBuild(Context context, JSONObject val, JSONObject event, long tm) {

    }

    protected JSONObject build(Context context, JSONObject val, JSONObject event, long tm) {
        this.context = context;

        // A null payload returns null with neither hook called.
        if (val == null) {
            return null;
        }

        // Runs before isEnabled so a subclass can read flags from val that decide whether it is
        // enabled.
        onBeforeBuild(context, val, event, tm);

        JSONObject result = null;
        if (isEnabled()) {
            result = val.optJSONObject(INNER_DATA_KEY);

            if (result == null) {
                try {
                    result = new JSONObject();
                    val.put(INNER_DATA_KEY, result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            buildData(val, result, event, tm);
        }

        onAfterBuild(context, result);

        return val;
    }

    protected void onAfterBuild(Context context, JSONObject protoData) {
    }

    /**
     * @param protoData : INNER_DATA_KEY对应的JSONObject
     */
    protected abstract JSONObject buildData(JSONObject val, JSONObject protoData, JSONObject event, long tm);
}
