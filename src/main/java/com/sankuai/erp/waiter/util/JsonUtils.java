/*
 * Gives the app one shared Gson instance and thin wrappers for serializing and deserializing with
 * it. The instance is built once in the static initializer, so every caller of toJson, fromJson,
 * fromJsonType and getGson sees the same settings. Null fields are written out, malformed JSON is
 * read leniently, and ApiResponse.Error values are read through ErrorDeserializer.
 */
package com.sankuai.erp.waiter.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.platform.component.net.base.ErrorDeserializer;

import java.lang.reflect.Type;

/**
 * Description: Json工具类, 统一Gson
 */
public class JsonUtils {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Gson instances are thread-safe, so this one field can be shared by all threads.
     */
    private static final Gson gson;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "b8c209018bba85959677cca489e35b09", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "b8c209018bba85959677cca489e35b09", new Class[0], void.class);
            gson = null;
        } else {
            // serializeNulls makes toJson emit "field":null for null fields, which default Gson
            // would leave out.
            gson = new GsonBuilder()
                    .serializeNulls()
                    .setLenient() // 忽视JSON中格式错误
                    .registerTypeAdapter(ApiResponse.Error.class, new ErrorDeserializer())
                    .create();
        }
    }

    public JsonUtils() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "748b5450815289038120b759a01d980d", new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "748b5450815289038120b759a01d980d", new Class[0], void.class);
        }
    }

    public static String toJson(Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, null, patchRedirect, true, "2563b53950f7bfc6102daff63db3517a", new Class[]{Object.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{object}, null, patchRedirect, true, "2563b53950f7bfc6102daff63db3517a", new Class[]{Object.class}, String.class);
        }
        return gson.toJson(object);
    }

    /**
     * Throws JsonSyntaxException when the text cannot be bound to classOfT; a null json string
     * gives null.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonSyntaxException {
        if (PatchProxy.isSupport(new Object[]{json, classOfT}, null, patchRedirect, true, "436bcef341f18d6572f23410d4451c07", new Class[]{String.class, Class.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{json, classOfT}, null, patchRedirect, true, "436bcef341f18d6572f23410d4451c07", new Class[]{String.class, Class.class}, Object.class);
        }
        return gson.fromJson(json, classOfT);
    }

    /**
     * Hands out the shared instance, so callers that need other Gson calls, such as toJsonTree,
     * keep the same settings and adapters.
     */
    public static Gson getGson() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "d325f2d346d4ab7defc8adfae4081fbb", new Class[0], Gson.class)) {
            return (Gson) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "d325f2d346d4ab7defc8adfae4081fbb", new Class[0], Gson.class);
        } else {
            return gson;
        }
    }

    /**
     * Use this for generic targets such as a List of some bean, where a plain Class would lose the
     * element type. The type can be built with Gson's TypeToken.
     */
    public static <T> T fromJsonType(String json, Type type) throws JsonSyntaxException {
        if (PatchProxy.isSupport(new Object[]{json, type}, null, patchRedirect, true, "c1e32bd06677011f04a7a42cf65c20d7", new Class[]{String.class, Type.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{json, type}, null, patchRedirect, true, "c1e32bd06677011f04a7a42cf65c20d7", new Class[]{String.class, Type.class}, Object.class);
        }
        return gson.fromJson(json, type);
    }
}
