/*
 * Holds one Gson instance, configured once in the static initializer. toJson, both fromJson
 * overloads and getGson all route through it. That instance writes null fields, accepts lenient
 * JSON and reads ApiResponse.Error through ErrorDeserializer, so code using getGson gets the same
 * rules as these helpers.
 */
package com.sankuai.erp.domain.support;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.platform.component.net.base.ErrorDeserializer;

import java.lang.reflect.Type;

public class GsonUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once and reused across calls; Gson instances keep no per-call state, so one instance
     * can serve all threads.
     */
    private static Gson gson;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c4a39ddf2f0e4b4fda4c36f92e226ae9", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c4a39ddf2f0e4b4fda4c36f92e226ae9", new Class[0], Void.TYPE);
        } else {
            // serializeNulls writes null fields as "name": null instead of omitting them.
            // setLenient accepts input such as unquoted names or single-quoted strings. The
            // registered adapter takes over only for ApiResponse.Error values.
            gson = new GsonBuilder().serializeNulls().setLenient().registerTypeAdapter(ApiResponse.Error.class, new ErrorDeserializer()).create();
        }
    }

    public GsonUtils() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "860b90d9d09005522e87cbc71935b551", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "860b90d9d09005522e87cbc71935b551", new Class[0], Void.TYPE);
        }
    }

    public static String toJson(Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, null, changeQuickRedirect, true, "adb169804a253681e76a5f7643dc16ce", new Class[]{Object.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{object}, null, changeQuickRedirect, true, "adb169804a253681e76a5f7643dc16ce", new Class[]{Object.class}, String.class);
        }
        return gson.toJson(object);
    }

    /**
     * Malformed JSON throws the unchecked JsonSyntaxException straight to the caller; nothing is
     * caught here.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonSyntaxException {
        if (PatchProxy.isSupport(new Object[]{json, classOfT}, null, changeQuickRedirect, true, "d9440cd0469c93443abc9a104ea304f1", new Class[]{String.class, Class.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{json, classOfT}, null, changeQuickRedirect, true, "d9440cd0469c93443abc9a104ea304f1", new Class[]{String.class, Class.class}, Object.class);
        }
        return gson.fromJson(json, classOfT);
    }

    public static Gson getGson() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "efc32491057ffcae96563d3648dce011", new Class[0], Gson.class)) {
            return (Gson) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "efc32491057ffcae96563d3648dce011", new Class[0], Gson.class);
        }
        return gson;
    }

    /**
     * Use this overload for generic targets: a Type built from a TypeToken keeps type arguments
     * such as List<String>, which a Class loses to erasure.
     */
    public static <T> T fromJson(String json, Type type) throws JsonSyntaxException {
        if (PatchProxy.isSupport(new Object[]{json, type}, null, changeQuickRedirect, true, "09a0121039c4a2b944a4f1b8e747e20f", new Class[]{String.class, Type.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{json, type}, null, changeQuickRedirect, true, "09a0121039c4a2b944a4f1b8e747e20f", new Class[]{String.class, Type.class}, Object.class);
        }
        return (T) gson.fromJson(json, type);
    }
}
