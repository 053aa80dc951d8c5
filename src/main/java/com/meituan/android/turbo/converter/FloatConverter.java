/*
 * Writes a float as a JSON number and reads it back by narrowing a parsed double, turning JSON
 * null into a null Float.
 */
package com.meituan.android.turbo.converter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

public final class FloatConverter extends TypeConverter {
    public static final TypeConverter INSTANCE = new FloatConverter();

    @Override
    public <T> void write(T src, JsonWriter jsonWriter) throws IOException {
        jsonWriter.value((Float) src);
    }

    @Override
    public <T> T read(Type type, JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }

        // The cast rounds to the nearest float, so 0.1 becomes 0.1f, and a value beyond the float
        // range becomes infinity.
        return (T) Float.valueOf((float) jsonReader.nextDouble());
    }
}
