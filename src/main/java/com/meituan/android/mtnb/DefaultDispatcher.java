package com.meituan.android.mtnb;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.interfaces.CommandRequest;
import com.meituan.android.interfaces.Dispatcher;

/**
 * Reads a script's JSON message, such as
 * {"businessName":"basic","moduleName":"core","methodName":"webviewInit"}: the business names the
 * namespace, "callbackId" the answer's id and "data" the command's arguments (kept as JSON text).
 * A message that is no JSON object, or names no module or method, gives no request.
 */
public class DefaultDispatcher implements Dispatcher {

    @Override
    public CommandRequest parse(String message) {
        if (TextUtils.isEmpty(message)) {
            return null;
        }
        JsonObject root;
        try {
            root = new JsonParser().parse(message).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
        String moduleName = text(root.get("moduleName"));
        String methodName = text(root.get("methodName"));
        if (TextUtils.isEmpty(moduleName) || TextUtils.isEmpty(methodName)) {
            return null;
        }
        return new CommandRequest(text(root.get("businessName")), moduleName, methodName,
                text(root.get("callbackId")), text(root.get("data")));
    }

    private static String text(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }
}
