/*
 * Decides whether a log tag may be recorded, using per-tag rules pushed through the HornClient
 * config channel "babel". The constructor registers a callback. Each enabled update flattens the
 * JSON result into a string map, takes the "pickup" entry out and forwards it to LogCenter, and
 * turns each remaining entry's "direct" object into a SamplingConfig in the static rules map.
 * isTagAllowed only reads that map, so the callback thread writes while logging threads read.
 */
package com.meituan.android.common.babel;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.common.horn.HornClient;
import com.meituan.android.common.kitefly.LogCenter;
import com.meituan.android.common.kitefly.utils.DebugLogger;
import com.sankuai.common.utils.ProcessUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class SamplingController {

    private final Context context;
    /**
     * Static and concurrent, so every instance shares one rule table; entries are only put, never
     * removed, so a tag missing from a later update keeps its last rule.
     */
    private static Map<String, SamplingConfig> rules = new ConcurrentHashMap<String, SamplingConfig>();
    private static final Random random = new Random();
    /**
     * Overwritten on each enabled update; null when the update has no "pickup" key.
     */
    private static String pickupTag;

    /**
     * BabelFacade builds this on its executor thread, so until the first callback the map is empty
     * and isTagAllowed lets every tag through.
     */
    SamplingController(Context context) {
        this.context = context;
        registerConfigListener();
    }

    private void registerConfigListener() {
        HornClient.register("babel", new HornCallback() {
            // Returns true only if the whole map parsed without throwing; a malformed entry stops
            // the loop but leaves rules already stored in place, and onChanged ignores the result.
            private boolean parseRules(Map<String, String> options) {
                boolean res = false;
                try {
                    if (options == null) {
                        return false;
                    }
                    String tag;
                    String value;
                    JSONObject jsonObject;
                    JSONObject ruleObject;
                    for (Map.Entry entry : options.entrySet()) {
                        tag = (String) entry.getKey();
                        value = options.get(tag);
                        // An empty value is skipped, so that tag keeps whatever rule it had
                        // before.
                        if (TextUtils.isEmpty(value)) {
                            continue;
                        }
                        jsonObject = new JSONObject(value);
                        SamplingConfig config = new SamplingConfig();
                        ruleObject = jsonObject.optJSONObject("direct");
                        // Entries without a "direct" object are not stored and keep any earlier
                        // rule.
                        if (ruleObject != null) {
                            //Toggle
                            config.settings = new SamplingConfig.SamplingRule();
                            // optBoolean and optInt default to false and 0, so a missing "toggle"
                            // blocks the tag and a missing "samplerate_type" selects the fixed
                            // user flag.
                            config.settings.toggle = ruleObject.optBoolean("toggle");
                            config.settings.samplerateType = ruleObject.optInt("samplerate_type");
                            //User sample rate
                            config.settings.userSamplerate = ruleObject.optBoolean("user_samplerate");
                            //Count sample rate
                            config.settings.countSamplerate = ruleObject.optInt("count_samplerate");
                            //Process blacklist
                            config.settings.processBlacklist.clear();
                            JSONArray blacklistJsonArray = ruleObject.optJSONArray("process_blacklist");
                            if (blacklistJsonArray != null) {
                                int length = blacklistJsonArray.length();
                                for (int j = 0; j < length; j++) {
                                    String process = blacklistJsonArray.getString(j);
                                    config.settings.processBlacklist.add(process);
                                }
                            }
                            rules.put(tag, config);
                        }
                    }
                    res = true;
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return res;
            }

            // Never returns null: empty, null or unparseable input gives an empty map, because the
            // return in finally replaces any thrown error. A nested object value comes back as its
            // JSON text, which parseRules parses again.
            private Map<String, String> parseMap(String options) {
                Map<String, String> map = null;
                try {
                    if (TextUtils.isEmpty(options)) {
                        map = new HashMap<>();
                    } else {
                        JSONObject jsonObject = new JSONObject(options);
                        Iterator<String> keys = jsonObject.keys();
                        map = new HashMap<>();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            String value = jsonObject.getString(key);
                            map.put(key, value);
                        }
                    }
                } catch (Throwable t) {
                    map = new HashMap<>();
                } finally {
                    return map;
                }
            }

            @Override
            public void onChanged(boolean enable, String result) {
                DebugLogger.debug("FLY_DEBUG", "enable:" + enable);
                DebugLogger.debug("FLY_DEBUG", "result:" + result);
                if (!enable) {
                    return;
                }
                Map<String, String> ruleMap = parseMap(result);
                // Removed so "pickup" is not treated as a tag rule.
                pickupTag = ruleMap.remove("pickup");
                parseRules(ruleMap);

                if (!TextUtils.isEmpty(pickupTag)) {
                    LogCenter.updatePickupConfig(pickupTag);
                }
            }
        });
    }

    /**
     * Checks in order: no rule means allowed; toggle off means blocked; current process in the
     * blacklist means blocked; type 0 returns the fixed user flag; type 1 samples randomly; any
     * other type, or any exception, means allowed.
     */
    boolean isTagAllowed(String tag) {
        try {
            SamplingConfig config = rules.get(tag);
            if (config != null && config.settings != null) {
                if (!config.settings.toggle) {
                    return false;
                }
                String process = ProcessUtils.getCurrentProcessName(context);
                if (config.settings.processBlacklist.contains(process)) {
                    return false;
                }
                if (config.settings.samplerateType == 0) {
                    //user sampler rate
                    return config.settings.userSamplerate;
                } else if (config.settings.samplerateType == 1) {
                    //count sampler rate
                    int countSamplerate = config.settings.countSamplerate;
                    // nextInt(10000) gives 0 to 9999 and the test is <=, so countSamplerate 2500
                    // passes 2501 of 10000 draws, about 25%, and 9999 or more always passes.
                    int grand = random.nextInt(10000);
                    return grand <= countSamplerate;
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
