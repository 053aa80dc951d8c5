/*
 * A lazily created singleton that loads a JSON downgrade configuration once, when it is first
 * built, and answers three questions from it: an HTTP report switch, a wait-pv timeout and a
 * cid/poiid matching flag. config is assigned only in the initializer and the constructor, so
 * later changes are never picked up. Each getter falls back to a default (false, -1, false) when
 * config is null or a JSON null, lacks the key, or holds a value of the wrong type.
 */
package com.meituan.android.common.statistics.downgrading;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dianping.com.nvlinker.e;
import dianping.com.nvlinker.stub.a;

public class DowngradingManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private volatile static DowngradingManager instance;

    private JsonObject config;

    {
        // Runs before the constructor body, so config stays null whenever the lookup below is
        // skipped.
        config = null;
    }


    private DowngradingManager(Context context) {

        a nvst = e.c();
        // When e.c() yields null, config stays null and every getter returns its default.
        if (nvst != null) {
            config = nvst.a("lx_android_downgrade");
        } else {
            Log.d("DowngradingManager", "================ luban is null");
        }
    }


    public static DowngradingManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DowngradingManager.class) {
                if (instance == null) {
                    // Only the first caller's Context is used here; later calls return the same
                    // instance whatever they pass.
                    instance = new DowngradingManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * @return bank http 回传开关
     */
    public boolean isHttpSwitchOn() {
        boolean b = false;

        if (config != null && !config.isJsonNull()) {
            try {
                // A missing key makes config.get return null, so getAsBoolean throws, the catch
                // logs it and false is returned.
                b = config.get("http_switch").getAsBoolean();
                return b;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return b;
    }


    public long getWaitPvTimeout() {

        if (config != null && !config.isJsonNull()) {
            try {
                if (config.get("wait_pv_timeout") != null) {
                    // A non-numeric value such as "abc" makes getAsLong throw, and the method
                    // falls through to -1, which also means the key is absent.
                    return config.get("wait_pv_timeout").getAsLong();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return -1;
    }


    /**
     * @return match_cid_poiid_exclusively 配置值，未配置时为 false
     */
    public boolean isMatchCidPoiidExclusively() {

        boolean isMatchCidPoiidExclusively = false;

        if (config != null && !config.isJsonNull()) {
            try {
                JsonElement je = config.get("match_cid_poiid_exclusively");
                if (je != null) {
                    // An explicit JSON null here makes getAsBoolean throw, which is caught, so the
                    // result stays false.
                    isMatchCidPoiidExclusively = je.getAsBoolean();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return isMatchCidPoiidExclusively;
    }


}
