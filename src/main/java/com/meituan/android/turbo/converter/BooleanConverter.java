/*
 * Writes a boolean as a JSON literal and reads one back, turning JSON null into a null Boolean.
 */
package com.meituan.android.turbo.converter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

public final class BooleanConverter extends TypeConverter {
    public static final TypeConverter INSTANCE = new BooleanConverter();

    @Override
    public <T> void write(T src, JsonWriter jsonWriter) throws IOException {
        jsonWriter.value((Boolean) src);
    }

    @Override
    public <T> T read(Type type, JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }

        // nextBoolean accepts only a true or false literal; for any other token the reader throws.
        return (T) Boolean.valueOf(jsonReader.nextBoolean());
    }
}
