// Stand-in for the networking fork's config service (outside code that can't be had): JSON configs
// by key; a key never put answers null.
package dianping.com.nvlinker.stub;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class a {
    private final Map<String, JsonObject> configs = new ConcurrentHashMap<>();

    public JsonObject a(String key) {
        return configs.get(key);
    }

    public void put(String key, JsonObject config) {
        configs.put(key, config);
    }
}
