/*
 * Wraps one shared Gson instance that writes nulls, accepts lenient JSON and encodes Date as epoch
 * milliseconds. Its conversion helpers catch every exception, log the message and return null, so
 * callers test the result for null instead of catching. Only parseJsonObject lets exceptions
 * through to the caller.
 */
package com.meituan.epassport.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.Date;

public class JsonUtil {
    private static final String TAG = "GsonUtil";

    /**
     * Gson instances are thread-safe, so this one is shared by all callers and exposed through
     * getGson.
     */
    private static final Gson GSON = new GsonBuilder()
            .serializeNulls()
            .registerTypeAdapter(Date.class,
                    new JsonSerializer<Date>() {
                        @Override
                        public JsonElement serialize(Date src,
                                                     Type typeOfSrc,
                                                     JsonSerializationContext context) {
                            // A Date is written as its millisecond count inside a string, for
                            // example "1000" for 1000 ms after the epoch. getAsLong reads that
                            // string back, and it also accepts a plain number.
                            return new JsonPrimitive(String.valueOf(src.getTime()));
                        }
                    }
            )
            .registerTypeAdapter(Date.class,
                    new JsonDeserializer<Date>() {
                        @Override
                        public Date deserialize(JsonElement json,
                                                Type typeOfT,
                                                JsonDeserializationContext context)
                                throws JsonParseException {
                            return new Date(json.getAsLong());
                        }
                    }
            )
            .setLenient()
            .create();

    /**
     * Returns null if serialization throws.
     */
    public static String toJson(Object obj) {
        String strJson = null;
        try {
            strJson = GSON.toJson(obj);
        } catch (Exception e) {
            LogUtils.logError(TAG, e.getMessage());
        }

        return strJson;
    }

    /**
     * A null or empty input also yields null, because Gson returns null for it.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonSyntaxException {
        T t = null;
        try {
            t = GSON.fromJson(json, classOfT);
        } catch (Exception e) {
            LogUtils.logError(TAG, e.getMessage());
        }
        return t;
    }

    public static <T> T fromJsonElement(JsonElement json, Class<T> classOfT) throws JsonSyntaxException {
        T t = null;
        try {
            t = GSON.fromJson(json, classOfT);
        } catch (Exception e) {
            LogUtils.logError(TAG, e.getMessage());
        }
        return t;
    }

    public static <T> T fromJsonType(String json, Type typeOfT) throws JsonSyntaxException {
        T t = null;
        try {
            t = GSON.fromJson(json, typeOfT);
        } catch (Exception e) {
            LogUtils.logError(TAG, e.getMessage());
        }
        return t;
    }

    public static Gson getGson() {
        return GSON;
    }

    /**
     * Throws on malformed JSON or when the top-level value is not an object, since nothing is
     * caught here.
     */
    public static JsonObject parseJsonObject(String json){
        return new JsonParser().parse(json).getAsJsonObject();
    }
}
