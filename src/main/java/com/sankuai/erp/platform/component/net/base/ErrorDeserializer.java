/*
 * Turns a JSON error payload into an ApiResponse.Error for Gson. An object payload supplies
 * message, type and code. Each of these that is missing or JSON null is set to null, or to
 * Integer.MIN_VALUE for code. Any other payload becomes the message text. deserialize only
 * forwards to parseError, which asks hasNoValue before reading each field.
 */
package com.sankuai.erp.platform.component.net.base;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;

/**
 * Description 对错误反序列化
 */
public class ErrorDeserializer implements JsonDeserializer {

    /**
     * Static and shared by every instance; each method passes it to PatchProxy before running its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ErrorDeserializer() {
        // A constructor cannot return early, so the object is built whether or not PatchProxy
        // takes the call.
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "b69982c078449d2a71dfba1e701430d0", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b69982c078449d2a71dfba1e701430d0", new Class[0], Void.TYPE);
        }
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The raw JsonDeserializer interface requires an Object return, so this only delegates to
        // the typed parseError.
        return parseError(json, typeOfT, context);
    }

    public ApiResponse.Error parseError(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // When PatchProxy reports a redirect for this method, the dispatched result is returned
        // and the parsing below is skipped.
        if (PatchProxy.isSupport(new Object[]{json, typeOfT, context}, this, changeQuickRedirect, false, "a1905b5b4cc9d06673814d4d6befe39e", new Class[]{JsonElement.class, Type.class, JsonDeserializationContext.class}, ApiResponse.Error.class)) {
            return (ApiResponse.Error) PatchProxy.accessDispatch(new Object[]{json, typeOfT, context}, this, changeQuickRedirect, false, "a1905b5b4cc9d06673814d4d6befe39e", new Class[]{JsonElement.class, Type.class, JsonDeserializationContext.class}, ApiResponse.Error.class);
        }
        ApiResponse.Error error = new ApiResponse.Error();
        if (json.isJsonObject()) {
            JsonObject jsonObject = json.getAsJsonObject();
            // Each read is guarded because getAsString on a JsonNull throws. A numeric primitive
            // such as 5 still comes back as "5".
            error.setMessage(hasNoValue(jsonObject, "message") ? null : jsonObject.get("message").getAsString());
            error.setType(hasNoValue(jsonObject, "type") ? null : jsonObject.get("type").getAsString());
            // Integer.MIN_VALUE marks an absent code, so it is not confused with a real code such
            // as 0. A code sent as the string "12" still parses to 12 through getAsInt.
            error.setCode(hasNoValue(jsonObject, "code") ? Integer.MIN_VALUE : jsonObject.get("code").getAsInt());
        } else {
            // A bare primitive such as "timeout" becomes the message, and type is left unset.
            error.setMessage(json.getAsString());
            error.setCode(Integer.MIN_VALUE);
        }
        return error;
    }

    private boolean hasNoValue(JsonObject jsonObject, String key) {
        if (PatchProxy.isSupport(new Object[]{jsonObject, key}, this, changeQuickRedirect, false, "39cfb19394ae3867af65b244aea489ea", new Class[]{JsonObject.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{jsonObject, key}, this, changeQuickRedirect, false, "39cfb19394ae3867af65b244aea489ea", new Class[]{JsonObject.class, String.class}, Boolean.TYPE)).booleanValue();
        }
        // True when the key is absent or maps to JSON null. An empty string counts as a value.
        return jsonObject.get(key) == null || jsonObject.get(key).isJsonNull();
    }

}
