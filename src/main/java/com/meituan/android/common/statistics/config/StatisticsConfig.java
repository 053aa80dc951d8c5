/*
 * Holds statistics settings for one Context and is marked deprecated. Retry count and threshold
 * live in memory with defaults of 3 and 50, while the enabled and switch flags are read from and
 * written to StatisticsPrefs. fetchConfig sends app name, platform and version through
 * NetworkRequester; if the reply is non-empty, it turns the switch off when the reply contains
 * this device's uuid and on otherwise. Failures in either step are logged through ErrorLog, not
 * thrown.
 */
package com.meituan.android.common.statistics.config;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.common.statistics.network.NetworkRequester;
import com.meituan.android.common.statistics.utils.ErrorLog;
import com.meituan.android.common.statistics.utils.StatisticsPrefs;
import com.meituan.android.common.statistics.utils.StatisticsUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 该类已废弃，不要修改
 */
@Deprecated
public class StatisticsConfig {

    /**
     * Keys of the request map that fetchConfig builds for NetworkRequester.send.
     */
    private static final String APP_NAME_KEY = "appname";
    private static final String PLATFORM_KEY = "platform";
    private static final String VERSION_KEY = "version";

    private static final String ANDROID_PLATFORM = "android";

    private Context context;

    private AtomicBoolean running;

    private int retryCount;

    private int threshold;

    public StatisticsConfig(Context context) {
        this.context = context;
        this.running = new AtomicBoolean(false);
        //默认值
        this.retryCount = 3;
        //默认值
        this.threshold = 50;
    }

    public void refresh() {
    }

    /**
     * Reads StatisticsPrefs on every call, so the result follows the persisted flag rather than
     * any field of this object.
     */
    public boolean isEnabled() {
        return StatisticsPrefs.get(this.context).isEnabled();
    }

    /**
     * No range check, so zero or negative counts are stored as given.
     */
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public int getThreshold() {
        return threshold;
    }

    private void fetchConfig(){
        Map<String, String> data = new HashMap<String, String>();
        data.put(APP_NAME_KEY, StatisticsUtils.getAppName(this.context));
        data.put(PLATFORM_KEY, ANDROID_PLATFORM);
        data.put(VERSION_KEY, "4.23.0");

        // Stays null when send throws, so the check below skips the update and the stored switch
        // keeps its old value.
        String config = null;
        try {
            config = NetworkRequester.send(data);
        }catch(Exception e){
            ErrorLog.logError("statistics", "Reporter - obtain: " + e.getMessage(), e);
        }

        try{

            // TextUtils.isEmpty treats null and "" alike, so a failed or empty reply never changes
            // the switch.
            if (!TextUtils.isEmpty(config)){

                // 配置中包含本机 uuid 时关闭开关
                if (config.contains(StatisticsUtils.getUuid(this.context))){
                    // String.contains is a plain substring test, so the uuid appearing anywhere in
                    // the reply text, even inside a longer token, turns the switch off; a null
                    // uuid makes contains throw, which the catch below logs.
                    updateSwitch(false);
                }else{
                    updateSwitch(true);
                }
            }
        }catch(Exception e){
            ErrorLog.logError("statistics", "Config - obtain: " + e.getMessage(), e);
        }
    }

    private void updateSwitch(boolean flag){
        StatisticsPrefs.get(this.context).setSwitchEnabled(flag);
    }

    private boolean isSwitchEnabled(){
        return StatisticsPrefs.get(this.context).isSwitchOn();
    }

    /**
     * Returns the application-wide context, not necessarily the one passed to the constructor.
     */
    public Context getContext() {
        return this.context.getApplicationContext();
    }

    /**
     * Gson maps the JSON key "switch" onto switchValue through SerializedName, since switch is a
     * Java keyword and cannot be a field name.
     */
    public class SwitchConfig{
        @SerializedName("switch")
        public String switchValue;
    }
}
