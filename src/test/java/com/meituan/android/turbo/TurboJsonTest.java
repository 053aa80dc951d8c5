package com.meituan.android.turbo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.turbo.exceptions.JsonParseException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** JSON serialisation through TurboJson's converters. */
public class TurboJsonTest {

    @Test
    public void listsAndMapsRoundTrip() throws Exception {
        List<Integer> list = new ArrayList<>(Arrays.asList(1, null, 3));
        String json = TurboJson.toJson(list);
        assertEquals("[1,null,3]", json);
        assertEquals(list, TurboJson.fromJson(new TypeToken<List<Integer>>() { }.getType(), json));

        Map<String, List<String>> map = new HashMap<>();
        map.put("a", new ArrayList<>(Arrays.asList("x", "y")));
        Map<String, List<String>> back = TurboJson.fromJson(new TypeToken<Map<String, List<String>>>() { }.getType(),
                TurboJson.toJson(map));
        assertEquals(map, back);
    }

    @Test
    public void classWithoutConverterIsRefused() throws Exception {
        for (Object model : new Object[]{new Object() { }, Arrays.asList(1, 2)}) {
            try {
                TurboJson.toJson(model);
                fail("a class with no converter must be refused: " + model.getClass());
            } catch (JsonParseException expected) {
            }
        }
    }
}
