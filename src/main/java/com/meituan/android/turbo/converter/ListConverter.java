/*
 * Writes any Collection as a JSON array and reads a JSON array into an ArrayList, finding element
 * converters through TurboJson. Writing goes by each element's runtime class. Reading goes by the
 * element type in the requested generic type.
 */
package com.meituan.android.turbo.converter;

import com.google.gson.internal.$Gson$Types;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meituan.android.turbo.TurboJson;
import com.meituan.android.turbo.exceptions.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ListConverter extends TypeConverter {
    public static final TypeConverter INSTANCE = new ListConverter();

    @Override
    public <T> void write(T src, JsonWriter jsonWriter) throws IOException, JsonParseException {
        if (src == null) {
            jsonWriter.nullValue();
            return;
        }

        jsonWriter.beginArray();
        for (Object object : (Collection) src) {
            if (object == null) {
                jsonWriter.nullValue();
                continue;
            }

            // Looked up for each element, so a list holding 1 and "a" writes 1 with
            // IntegerConverter and "a" with StringConverter.
            TypeConverter converter = TurboJson.getConverter(object.getClass());
            converter.write(object, jsonWriter);
        }
        jsonWriter.endArray();
    }

    @Override
    public <T> T read(Type type, JsonReader jsonReader) throws IOException, JsonParseException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }

        Class cls = $Gson$Types.getRawType(type);
        // For List<Long> this yields Long. A raw List yields Object, which has no converter, so
        // the next lookup throws before any element is read.
        Type elementType = $Gson$Types.getCollectionElementType(type, cls);
        TypeConverter elementConverter = TurboJson.getConverter(elementType);

        // The result is an ArrayList whatever list type was requested.
        List list = new ArrayList();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            Object element = elementConverter.read(elementType, jsonReader);
            list.add(element);
        }
        jsonReader.endArray();

        return (T) list;
    }
}
