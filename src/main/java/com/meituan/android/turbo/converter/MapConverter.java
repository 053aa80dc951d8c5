/*
 * Writes a Map as a JSON object and reads a JSON object into a HashMap, converting keys and values
 * with converters that TurboJson finds. Keys are written as strings and read back through the key
 * converter. So a non-string key survives a round trip when its converter can parse the name text.
 */
package com.meituan.android.turbo.converter;

import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.JsonReaderInternalAccess;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meituan.android.turbo.TurboJson;
import com.meituan.android.turbo.exceptions.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class MapConverter extends TypeConverter {
    public static final TypeConverter INSTANCE = new MapConverter();

    @Override
    public <T> void write(T src, JsonWriter jsonWriter) throws IOException, JsonParseException {
        if (src == null) {
            jsonWriter.nullValue();
            return;
        }

        jsonWriter.beginObject();

        Set<Map.Entry> map = ((Map) src).entrySet();
        for (Map.Entry object : map) {
            // String.valueOf turns any key into the property name, so the key 1 becomes "1" and a
            // null key becomes "null".
            jsonWriter.name(String.valueOf(object.getKey()));

            if (object.getValue() == null) {
                jsonWriter.nullValue();
                continue;
            }

            // Each value is converted by its runtime class, so one map may hold values of mixed
            // types.
            TypeConverter converter = TurboJson.getConverter(object.getValue().getClass());
            converter.write(object.getValue(), jsonWriter);
        }

        jsonWriter.endObject();
    }

    @Override
    public <T> T read(Type type, JsonReader jsonReader) throws IOException, JsonParseException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }

        Class cls = $Gson$Types.getRawType(type);
        // types[0] is the key type and types[1] the value type. Both converters are found before
        // the object is opened, so a missing converter throws before beginObject consumes
        // anything.
        Type[] types = $Gson$Types.getMapKeyAndValueTypes(type, cls);
        TypeConverter keyConverter = TurboJson.getConverter(types[0]);
        TypeConverter valueConverter = TurboJson.getConverter(types[1]);

        Map map = new HashMap();

        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // Turns the pending property name into a string value so that keyConverter can read
            // it. For example, the name "1" reaches IntegerConverter and becomes 1.
            JsonReaderInternalAccess.INSTANCE.promoteNameToValue(jsonReader);
            Object key = keyConverter.read(types[0], jsonReader);
            Object value = valueConverter.read(types[1], jsonReader);

            // If a key repeats, the later value replaces the earlier one.
            map.put(key, value);
        }
        jsonReader.endObject();

        return (T) map;
    }
}
