/*
 * Writes any Java array as a JSON array and reads a JSON array back into an array of the requested
 * component type. Each element goes to the converter that TurboJson finds for the component class.
 * Nested arrays such as int[][] recurse, because the component int[] is itself an array class.
 */
package com.meituan.android.turbo.converter;

import com.google.gson.internal.$Gson$Types;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meituan.android.turbo.TurboJson;
import com.meituan.android.turbo.exceptions.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class ArrayConverter extends TypeConverter {
    public static final TypeConverter INSTANCE = new ArrayConverter();

    @Override
    public <T> void write(T src, JsonWriter jsonWriter) throws IOException, JsonParseException {
        if (src == null) {
            jsonWriter.nullValue();
            return;
        }

        Class componentType = src.getClass().getComponentType();
        // One converter is chosen from the declared component type, not per element. For example,
        // an Object[] holding strings looks up Object.class, which has no converter, so the lookup
        // throws.
        TypeConverter converter = TurboJson.getConverter(componentType);

        jsonWriter.beginArray();
        int length = Array.getLength(src);
        for (int i = 0; i < length; i ++) {
            // Array.get boxes primitive elements, so int[] values reach IntegerConverter as
            // Integer; a null element can only come from a reference array.
            Object object = Array.get(src, i);
            if (object == null) {
                jsonWriter.nullValue();
                continue;
            }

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

        Type componentType = $Gson$Types.getArrayComponentType(type);
        Class clazz = $Gson$Types.getRawType(componentType);
        TypeConverter converter = TurboJson.getConverter(clazz);

        // Elements are buffered in a list because the array length is only known once the reader
        // reaches endArray.
        List list = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            Object object = converter.read(componentType, jsonReader);
            list.add(object);
        }
        jsonReader.endArray();

        // Array.newInstance with a primitive class builds a primitive array. Array.set then
        // unboxes each element, and a JSON null stored into such an array throws
        // IllegalArgumentException.
        Object array = Array.newInstance(clazz, list.size());
        for (int i = 0, count = list.size(); i < count; i ++) {
            Array.set(array, i, list.get(i));
        }

        return (T) array;
    }
}
