/*
 * Writes a char as a one-character JSON string and reads back the first character of a JSON
 * string, turning JSON null into a null Character.
 */
package com.meituan.android.turbo.converter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

public final class CharConverter extends TypeConverter {
    public static final TypeConverter INSTANCE = new CharConverter();

    @Override
    public <T> void write(T src, JsonWriter jsonWriter) throws IOException {
        // String concatenation turns the boxed character into text, so 'x' is written as "x".
        jsonWriter.value("" + src);
    }

    @Override
    public <T> T read(Type type, JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }

        // Only the first character is kept, so "ab" reads as 'a'.
        return (T) Character.valueOf(jsonReader.nextString().charAt(0));
    }
}
