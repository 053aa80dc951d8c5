/*
 * Static entry points that run the inner-data builders over payloads stamped with the current
 * server time. Each method edits the given JSON in place and catches its own exceptions, so
 * callers get back the payload or list rather than an exception.
 */
package com.meituan.android.common.statistics.InnerDataBuilder;

import android.content.Context;

import com.meituan.android.common.statistics.cache.EventCache;
import com.meituan.android.common.statistics.utils.ServerTimeUtils;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class DataBuilderHelper {

    public static void setEnabled(boolean enabled) {
    }

    public static void reset() {
    }

    public static JSONObject applySfrom(Context context, JSONObject val) {
        try {
            long tm = ServerTimeUtils.getServerTime();
            // The builder's return value is ignored because it edits val in place.
            SfromBuilder.getInstance().build(context, val, null, tm);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return val;
    }

    public static JSONObject applyInnerData(Context context, JSONObject val) {
        try {
            // Each builder reads the server time separately; an exception in one skips those after
            // it, and val is replaced only by the third call's result.
            CidQualityBuilder.getInstance().build(context, val, null, ServerTimeUtils.getServerTime());
            DebugLog.getInstance().build(context, val, null, ServerTimeUtils.getServerTime());
            val = CartDish.getInstance().build(context, val, null, ServerTimeUtils.getServerTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return val;
    }

    public static List<EventCache.CachedEvent> applyToList(Context context, List<EventCache.CachedEvent> data) {
        if (data != null && data.size() != 0) {
            List<EventCache.CachedEvent> result = new LinkedList<>();
            try {
                // One timestamp is taken for the whole batch and passed with every event.
                long tm = ServerTimeUtils.getServerTime();
                for (int i = 0; i < data.size(); ++i) {
                    EventCache.CachedEvent evt = data.get(i);
                    JSONObject val = evt.getValue();
                    JSONObject event = evt.getEvent();
                    RtmSyncBuilder.getInstance().build(context, val, event, tm);
                    // The CachedEvent itself is added, so the result holds the same objects as the
                    // input.
                    result.add(evt);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // on failure only the events processed so far are returned
            data = result;
        }

        return data;
    }
}
