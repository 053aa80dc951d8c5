/*
 * Base for handlers that receive command results; handle calls the subclass's doHandle and
 * swallows any Throwable it throws. serializeMessage turns a result into a JSON string with an id
 * key and a data key, and castTo returns the target only when it is an instance of the given
 * class. The digits pattern is static but compiled in the constructor, so until some handler is
 * constructed serializeMessage writes purely numeric ids as handler ids.
 */
package com.meituan.android.mtnb;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.interfaces.CommandResult;
import com.meituan.android.interfaces.IMessageHandler;

import java.util.regex.Pattern;

public abstract class BaseMessageHandler implements IMessageHandler {

    private static final String DIGITS_REGEX = "^\\d+$";

    private static Pattern digitsPattern;

    protected JsBridge host;

    public BaseMessageHandler(final JsBridge host) {
        this.host = host;
        digitsPattern = java.util.regex.Pattern.compile(DIGITS_REGEX);
    }

    public static <T> T castTo(final Object target, final Class<T> clazz) {
        if (target == null)
            return null;
        if (!clazz.isAssignableFrom(target.getClass()))
            return null;
        return (T) target;
    }

    public static String serializeMessage(final CommandResult message) {
        // Without a callback id nothing is built and the result is an empty string.
        if (message == null || TextUtils.isEmpty(message.getCallbackId()))
            return "";

        String callbackId = message.getCallbackId();
        JsonObject root = new JsonObject();
        // Ids starting with "cb" in any case, or made only of digits, are written as callbackId;
        // for example "CB12" and "42" become callbackId, while "share" becomes handlerId.
        if (callbackId.toLowerCase().startsWith("cb")
                || (digitsPattern != null && digitsPattern.matcher(callbackId).matches())) {
            root.addProperty("callbackId", message.getCallbackId());
        } else {
            root.addProperty("handlerId", message.getCallbackId());
        }

        // validate result data type, and convert if needed
        Object o = message.getData();
        // String data is wrapped in a Payload: status 11 puts it in field b with type 1, and any
        // other status puts it in field c with type 0.
        if (o instanceof String) {
            String result = (String) o;
            Payload payload = new Payload();
            if (message.getStatus() == 11) {
                payload.setType(1);
                payload.setStringValue(result);
            } else {
                payload.setType(0);
                payload.setCallbackValue(result);
            }
            root.add("data", new Gson().toJsonTree(payload));
        } else {
            try {
                // If Gson fails here, the data key is left out of the output.
                root.add("data", new Gson().toJsonTree(message.getData()));
            } catch (Exception e) {
            }
        }
        return root.toString();
    }

    @Override
    public void handle(final CommandResult result) {
        try {
            doHandle(result);
        } catch (Throwable e) {
        }
    }

    /**
     * 根据不同的实现做不同的处理。
     */
    protected abstract void doHandle(final CommandResult result);

    /**
     * Gson serializes its fields under the short keys a, b and c.
     */
    public static class Payload {
        // the field names are the JSON keys
        int a;
        String b;
        String c;

        public int getType() {
            return a;
        }

        public void setType(final int type) {
            this.a = type;
        }

        public String getStringValue() {
            return b;
        }

        public void setStringValue(final String stringValue) {
            this.b = stringValue;
        }

        public String getCallbackValue() {
            return c;
        }

        public void setCallbackValue(final String callbackValue) {
            this.c = callbackValue;
        }
    }
}
