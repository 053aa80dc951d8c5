/*
 * Turns a JSON response text into a list of EnvEntity objects. extractData reads "code" and, only
 * when it equals 200, returns the "data" text. parseEnvList reads that text as a JSON array and
 * passes each element's text to parseEnvEntity. parseEnvEntity builds an entity from "author",
 * "feature" and "hosts", and parseHosts flattens "hosts" into a key-to-string map. Malformed JSON
 * or a missing required key throws JSONException out to the caller.
 */
package com.sankuai.erp.platform.component.envconfig;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnvConfigParser {
    public EnvConfigParser() {
    }

    /**
     * Returns null, not an empty list, when extractData yields an empty string, which happens for
     * empty content or a code other than 200.
     */
    public static List<EnvEntity> parseEnvList(String content) throws JSONException {
        List<EnvEntity> envEntityList = null;
        String data = extractData(content);
        if (!TextUtils.isEmpty(data)) {
            envEntityList = new ArrayList<>();
            JSONArray jsonArray = new JSONArray(data);
            for (int i = 0; i < jsonArray.length(); ++i) {
                envEntityList.add(parseEnvEntity(jsonArray.getString(i)));
            }
        }
        return envEntityList;
    }

    public static EnvEntity parseEnvEntity(String content) throws JSONException {
        if (TextUtils.isEmpty(content))
            return null;
        EnvEntity.EnvEntityBuilder builder = new EnvEntity.EnvEntityBuilder();
        JSONObject jsonObject = new JSONObject(content);
        builder.setAuthor(jsonObject.getString("author"))
                .setFeature(jsonObject.getString("feature"))
                .setHosts(parseHosts(jsonObject.getString("hosts")));
        return builder.build();
    }

    /**
     * Every value is read with getString, so a non-string value is stored as its string form.
     */
    public static Map<String, String> parseHosts(String content) throws JSONException {
        if (TextUtils.isEmpty(content))
            return null;
        Map<String, String> hosts = new HashMap<>();
        JSONObject jsonObject = new JSONObject(content);
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            hosts.put(key, jsonObject.getString(key));
        }
        return hosts;
    }

    // Returns the "data" field when the response code is 200, otherwise an empty string.
    public static String extractData(String content) throws JSONException {
        String data = "";
        if (TextUtils.isEmpty(content))
            return data;
        JSONObject jsonObject = new JSONObject(content);
        // The code is read as a string and then parsed, so a non-numeric code throws
        // NumberFormatException rather than JSONException.
        int code = Integer.valueOf(jsonObject.getString("code"));
        if (code == 200) {
            data = jsonObject.getString("data");
        }
        return data;
    }
}
