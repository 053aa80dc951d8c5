/*
 * Converts objects to and from JSON text through a table of TypeConverter instances keyed by
 * class. toJson picks a converter by the model's runtime class and streams into a string. fromJson
 * picks one by the raw class of the requested type and reads from the string. A lookup that misses
 * the table falls back to the array converter for array classes, or else to a class loaded by
 * adding a fixed suffix to the class name; the result is cached in the table. Array, list and map
 * converters call back into getConverter for their elements, so every nested read and write shares
 * the same table.
 */
package com.meituan.android.turbo;

import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.meituan.android.turbo.converter.ArrayConverter;
import com.meituan.android.turbo.converter.BooleanConverter;
import com.meituan.android.turbo.converter.ByteConverter;
import com.meituan.android.turbo.converter.CharConverter;
import com.meituan.android.turbo.converter.DoubleConverter;
import com.meituan.android.turbo.converter.FloatConverter;
import com.meituan.android.turbo.converter.IntegerConverter;
import com.meituan.android.turbo.converter.ListConverter;
import com.meituan.android.turbo.converter.LongConverter;
import com.meituan.android.turbo.converter.MapConverter;
import com.meituan.android.turbo.converter.ShortConverter;
import com.meituan.android.turbo.converter.StringConverter;
import com.meituan.android.turbo.converter.TypeConverter;
import com.meituan.android.turbo.exceptions.JsonParseException;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Turbo serializer and deserializer
 */
public class TurboJson {
    private static final String TURBO_TOOL_SUFFIX = "_TurboTool";
    /**
     * Primitives and their boxes share one converter, so int.class and Integer.class both reach
     * IntegerConverter. The map is concurrent because getConverter adds entries at run time from
     * any thread.
     */
    private static final Map<Class, TypeConverter> CONVERTERS = new ConcurrentHashMap<>();
    static {
        CONVERTERS.put(boolean.class, BooleanConverter.INSTANCE);
        CONVERTERS.put(Boolean.class, BooleanConverter.INSTANCE);

        CONVERTERS.put(byte.class, ByteConverter.INSTANCE);
        CONVERTERS.put(Byte.class, ByteConverter.INSTANCE);

        CONVERTERS.put(short.class, ShortConverter.INSTANCE);
        CONVERTERS.put(Short.class, ShortConverter.INSTANCE);

        CONVERTERS.put(int.class, IntegerConverter.INSTANCE);
        CONVERTERS.put(Integer.class, IntegerConverter.INSTANCE);

        CONVERTERS.put(long.class, LongConverter.INSTANCE);
        CONVERTERS.put(Long.class, LongConverter.INSTANCE);

        CONVERTERS.put(float.class, FloatConverter.INSTANCE);
        CONVERTERS.put(Float.class, FloatConverter.INSTANCE);

        CONVERTERS.put(double.class, DoubleConverter.INSTANCE);
        CONVERTERS.put(Double.class, DoubleConverter.INSTANCE);

        CONVERTERS.put(char.class, CharConverter.INSTANCE);
        CONVERTERS.put(Character.class, CharConverter.INSTANCE);

        CONVERTERS.put(String.class, StringConverter.INSTANCE);

        //collections
        CONVERTERS.put(List.class, ListConverter.INSTANCE);
        CONVERTERS.put(ArrayList.class, ListConverter.INSTANCE);

        CONVERTERS.put(Map.class, MapConverter.INSTANCE);
        CONVERTERS.put(HashMap.class, MapConverter.INSTANCE);
    }

    private TurboJson(){
    }

    /**
     * Read and set under the class lock in ensureInitialized, and set only after
     * registerConverters returns.
     */
    private static boolean initialized = false;

    private static void registerConverters(Map<Class, TypeConverter> converters) {
        // no extra converters are registered here
    }

    /**
     * Runs registerConverters at most once; toJson and fromJson call it before their first lookup.
     */
    private static void ensureInitialized() {
        if (! initialized) {
            synchronized (TurboJson.class) {
                if (! initialized) {
                    registerConverters(CONVERTERS);
                    initialized = true;
                }
            }
        }
    }

    /**
     * The converter comes from model.getClass(), so generic arguments are not known here, and a
     * null model throws NullPointerException. For example, an ArrayList maps to ListConverter,
     * which then picks a converter for each element.
     */
    public static <T> String toJson(T model) throws IOException, JsonParseException {
        ensureInitialized();
        StringWriter stringWriter = new StringWriter();
        TypeConverter typeConverter = getConverter(model.getClass());
        JsonWriter jsonWriter = new JsonWriter(Streams.writerForAppendable(stringWriter));
        typeConverter.write(model, jsonWriter);
        return stringWriter.toString();
    }

    /**
     * typeOfT keeps its generic arguments for the converter. For example, List<Integer> finds
     * ListConverter through List.class, and ListConverter then reads Integer from the type.
     */
    public static <T> T fromJson(Type typeOfT, String json) throws IOException, JsonParseException {
        ensureInitialized();
        TypeConverter typeConverter = getConverter(typeOfT);
        JsonReader jsonReader = new JsonReader(new StringReader(json));
        return typeConverter.read(typeOfT, jsonReader);
    }

    /**
     * Only the raw class is used, so List<String> and List<Long> share one entry.
     */
    public static TypeConverter getConverter(Type type) throws JsonParseException {
        return getConverter($Gson$Types.getRawType(type));
    }

    public static TypeConverter getConverter(Class cls) throws JsonParseException {
        TypeConverter converter = CONVERTERS.get(cls);
        if (converter == null) {
            if (cls.isArray()) {
                CONVERTERS.put(cls, ArrayConverter.INSTANCE);
                converter = ArrayConverter.INSTANCE;
            } else {
                try {
                    // For a class a.b.Foo this loads a.b.Foo_TurboTool and creates it with its
                    // no-argument constructor. Unregistered classes such as java.util.LinkedList
                    // also end up here.
                    converter = (TypeConverter) Class.forName(cls.getName() + TURBO_TOOL_SUFFIX).newInstance();
                    CONVERTERS.put(cls, converter);
                } catch (Throwable e) {
                    // Every failure becomes this exception without its cause: a missing class, a
                    // class that is not a TypeConverter, or a constructor that throws.
                    throw new JsonParseException("no turbo tool found for " + cls.getName() + ".");
                }
            }
        }

        return converter;
    }
}
