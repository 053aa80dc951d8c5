/*
 * Writes a string as a JSON string and reads one back, turning JSON null into null.
 */
package com.meituan.android.turbo.converter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

public final class StringConverter extends TypeConverter {
    public static final TypeConverter INSTANCE = new StringConverter();

    @Override
    public <T> void write(T src, JsonWriter jsonWriter) throws IOException {
        jsonWriter.value((String) src);
    }

    @Override
    public <T> T read(Type type, JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }

        // nextString also returns a number token as text, so 42 reads as "42".
        return (T) jsonReader.nextString();
    }
}
