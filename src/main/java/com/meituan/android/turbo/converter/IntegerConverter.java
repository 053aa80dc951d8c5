/*
 * Writes an int as a JSON number and reads one back with nextInt, turning JSON null into a null
 * Integer.
 */
package com.meituan.android.turbo.converter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

public class IntegerConverter extends TypeConverter {
    public static final TypeConverter INSTANCE = new IntegerConverter();

    @Override
    public <T> void write(T src, JsonWriter jsonWriter) throws IOException {
        jsonWriter.value((Integer) src);
    }

    @Override
    public <T> T read(Type type, JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }

        // nextInt throws NumberFormatException when the value is not an exact int, for example 1.5
        // or 3000000000.
        return (T) Integer.valueOf(jsonReader.nextInt());
    }
}
