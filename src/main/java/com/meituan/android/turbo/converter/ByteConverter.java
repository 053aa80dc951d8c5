/*
 * Writes a byte as a JSON number and reads it back by parsing an int, turning JSON null into a
 * null Byte.
 */
package com.meituan.android.turbo.converter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

public final class ByteConverter extends TypeConverter {
    public static final TypeConverter INSTANCE = new ByteConverter();

    @Override
    public <T> void write(T src, JsonWriter jsonWriter) throws IOException {
        jsonWriter.value((Byte) src);
    }

    @Override
    public <T> T read(Type type, JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }

        // The int is narrowed without a range check, so values wrap: 300 becomes 44 and 128
        // becomes -128.
        return (T) Byte.valueOf((byte) jsonReader.nextInt());
    }
}
