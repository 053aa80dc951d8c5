/*
 * Defines the two operations every converter implements: writing a value to a JsonWriter and
 * reading a value of a given type from a JsonReader. read receives the full Type so that generic
 * converters can find element types, while write has only the value.
 */
package com.meituan.android.turbo.converter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.meituan.android.turbo.exceptions.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;

public abstract class TypeConverter {
    public abstract <T> void write(T src, JsonWriter jsonWriter) throws IOException, JsonParseException;
    public abstract <T> T read(Type type, JsonReader jsonReader) throws IOException, JsonParseException;
}
