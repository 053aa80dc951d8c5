package com.meituan.android.turbo.exceptions;

/** Thrown when a type has no converter or the JSON doesn't fit the type being read. */
public class JsonParseException extends Exception {
    public JsonParseException(String message) {
        super(message);
    }

    public JsonParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
