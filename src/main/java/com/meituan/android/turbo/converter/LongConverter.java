/*
 * Writes a long as a JSON number and reads one back with nextLong, turning JSON null into a null
 * Long.
 */
package com.meituan.android.turbo.converter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

public final class LongConverter extends TypeConverter {
    public static final TypeConverter INSTANCE = new LongConverter();

    @Override
    public <T> void write(T src, JsonWriter jsonWriter) throws IOException {
        jsonWriter.value((Long) src);
    }

    @Override
    public <T> T read(Type type, JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }

        // nextLong throws NumberFormatException for a fraction such as 2.5 or a value outside the
        // long range.
        return (T) Long.valueOf(jsonReader.nextLong());
    }
}
