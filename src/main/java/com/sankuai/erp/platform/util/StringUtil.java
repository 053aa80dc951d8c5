/*
 * Static string helpers: number parsing with fallbacks, IPv4 validation, full-width indentation,
 * zero padding, an in-order character match, foreground-colour spans and Gson wrappers. The Gson
 * wrappers turn failures into an empty string, an empty map, null or a partial list. isEmpty is
 * the shared null-or-zero-length test used by isIpAddress, containsCharsInOrder, fromJson and
 * fromJsonList. Each static method first checks PatchProxy against patchRedirect; when isSupport
 * returns true, it returns the accessDispatch result and skips its own body. No state is shared
 * between calls, so the methods can be called in any order.
 */
package com.sankuai.erp.platform.util;

import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.log.ErpLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class StringUtil {
    /**
     * Checked at the top of each method. No method in this class assigns it.
     */
    public static ChangeQuickRedirect patchRedirect;
    public static final String IPV4_REGEX = "(2[5][0-5]|2[0-4]\\d|1\\d{2}|\\d{1,2})\\.(25[0-5]|2[0-4]\\d|1\\d{2}|\\d{1,2})\\.(25[0-5]|2[0-4]\\d|1\\d{2}|\\d{1,2})\\.(25[0-5]|2[0-4]\\d|1\\d{2}|\\d{1,2})";
    /**
     * U+3000, the full-width space that getIndentString repeats.
     */
    public static final char IDEOGRAPHIC_SPACE = 12288;
    private static final String TAG = "StringUtil";

    public StringUtil() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "01d1fdbe92ae5f9bbc8c647f0e718b2a", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "01d1fdbe92ae5f9bbc8c647f0e718b2a", new Class[0], Void.TYPE);
        }
    }

    /**
     * Any text Integer.parseInt rejects, including null, decimals such as "4.2" and out-of-range
     * values such as "3000000000", returns defaultVal.
     */
    public static int parseIntOrDefault(String input, int defaultVal) {
        if (PatchProxy.isSupport(new Object[]{input, new Integer(defaultVal)}, null, patchRedirect, true, "98393d83bd417c7a3d23295881368cfa", new Class[]{String.class, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{input, new Integer(defaultVal)}, null, patchRedirect, true, "98393d83bd417c7a3d23295881368cfa", new Class[]{String.class, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        try {
            return Integer.parseInt(input);
        } catch (NumberFormatException e) {
            return defaultVal;
        }
    }

    public static float parseFloatOrDefault(String input, float defaultVal) {
        if (PatchProxy.isSupport(new Object[]{input, new Float(defaultVal)}, null, patchRedirect, true, "444f5158f79ffbb27097bc8f98fe1fe2", new Class[]{String.class, Float.TYPE}, Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{input, new Float(defaultVal)}, null, patchRedirect, true, "444f5158f79ffbb27097bc8f98fe1fe2", new Class[]{String.class, Float.TYPE}, Float.TYPE)).floatValue();
        }
        try {
            return Float.parseFloat(input);
        } catch (NumberFormatException e) {
            return defaultVal;
        }
    }

    /**
     * The fallback is a float widened to double, so a default of 0.1f comes back as
     * 0.10000000149011612 rather than 0.1.
     */
    public static double parseDoubleOrDefault(String input, float defaultVal) {
        if (PatchProxy.isSupport(new Object[]{input, new Float(defaultVal)}, null, patchRedirect, true, "d5293e09e8a6178bbba77218159a9813", new Class[]{String.class, Float.TYPE}, Double.TYPE)) {
            return ((Double) PatchProxy.accessDispatch(new Object[]{input, new Float(defaultVal)}, null, patchRedirect, true, "d5293e09e8a6178bbba77218159a9813", new Class[]{String.class, Float.TYPE}, Double.TYPE)).doubleValue();
        }
        try {
            return Double.parseDouble(input);
        } catch (NumberFormatException e) {
            return (double) defaultVal;
        }
    }

    /**
     * Like parseIntOrDefault but over the long range, so "3000000000" parses while
     * "9223372036854775808" returns defaultVal.
     */
    public static long parseLongOrDefault(String input, long defaultVal) {
        if (PatchProxy.isSupport(new Object[]{input, new Long(defaultVal)}, null, patchRedirect, true, "141e7a944ec4f048e23aef8033ae4e38", new Class[]{String.class, Long.TYPE}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{input, new Long(defaultVal)}, null, patchRedirect, true, "141e7a944ec4f048e23aef8033ae4e38", new Class[]{String.class, Long.TYPE}, Long.TYPE)).longValue();
        }
        try {
            return Long.parseLong(input);
        } catch (NumberFormatException e) {
            return defaultVal;
        }
    }

    /**
     * Checking isEmpty first returns false for null or "" before the regex runs, since
     * Pattern.matches is not given a null.
     */
    public static boolean isIpAddress(String ipAddress) {
        if (PatchProxy.isSupport(new Object[]{ipAddress}, null, patchRedirect, true, "d5a3e7fef736e7f48841f12d8955daf8", new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ipAddress}, null, patchRedirect, true, "d5a3e7fef736e7f48841f12d8955daf8", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        return !isEmpty(ipAddress) && Pattern.matches(IPV4_REGEX, ipAddress);
    }

    /**
     * Builds a string of indentCount full-width spaces, e.g. 3 gives three U+3000 characters. Zero
     * or a negative count gives "".
     */
    public static String getIndentString(int indentCount) {
        if (PatchProxy.isSupport(new Object[]{new Integer(indentCount)}, null, patchRedirect, true, "49d91b010119f90a8f68f7f7e805fb32", new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(indentCount)}, null, patchRedirect, true, "49d91b010119f90a8f68f7f7e805fb32", new Class[]{Integer.TYPE}, String.class);
        }
        String sb = "";
        for (int i = 0; i < indentCount; i++) {
            sb = sb + IDEOGRAPHIC_SPACE;
        }
        return sb;
    }

    /**
     * Pads on the left up to size characters, e.g. ("42", 5) gives "00042". Input longer than
     * size, e.g. ("123456", 5), returns "" rather than being cut. Null returns "".
     */
    public static String padLeftWithZeros(String input, int size) {
        if (PatchProxy.isSupport(new Object[]{input, new Integer(size)}, null, patchRedirect, true, "0adc76f58af039c53004d92814c632ea", new Class[]{String.class, Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{input, new Integer(size)}, null, patchRedirect, true, "0adc76f58af039c53004d92814c632ea", new Class[]{String.class, Integer.TYPE}, String.class);
        } else if (input == null) {
            return "";
        } else {
            int n = size - input.length();
            if (n < 0) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < n; i++) {
                sb.append('0');
            }
            sb.append(input);
            return sb.toString();
        }
    }

    /**
     * Checks whether the chars of input2 appear in input1 in the same order, not necessarily
     * adjacent. "abcde" with ['a','c','e'] gives true; with ['c','a'] it gives false. Repeated
     * chars each need their own match, so ['a','a'] needs two 'a's. An empty input on either side
     * gives false.
     */
    public static boolean containsCharsInOrder(String input1, char[] input2) {
        if (PatchProxy.isSupport(new Object[]{input1, input2}, null, patchRedirect, true, "7ab74279f7c5db38382ac2af2101104f", new Class[]{String.class, char[].class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{input1, input2}, null, patchRedirect, true, "7ab74279f7c5db38382ac2af2101104f", new Class[]{String.class, char[].class}, Boolean.TYPE)).booleanValue();
        } else if (isEmpty(input1) || input2 == null || input2.length == 0) {
            return false;
        } else {
            int len1 = input1.length();
            int len2 = input2.length;
            int index = 0;
            int i = 0;
            while (i < len1 && index < len2) {
                // Only a match moves the index into input2, while i always moves on. The first
                // matching char is always taken, which is enough for a subsequence test.
                if (input1.charAt(i) == input2[index]) {
                    index++;
                }
                i++;
            }
            return index == len2;
        }
    }

    /**
     * True for null or zero length. Whitespace-only text such as " " counts as not empty.
     */
    public static boolean isEmpty(@Nullable CharSequence str) {
        return PatchProxy.isSupport(new Object[]{str}, null, patchRedirect, true, "83c1fac9b6acb0efdc8213d2bd1935dc", new Class[]{CharSequence.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, null, patchRedirect, true, "83c1fac9b6acb0efdc8213d2bd1935dc", new Class[]{CharSequence.class}, Boolean.TYPE)).booleanValue() : str == null || str.length() == 0;
    }

    /**
     * Wraps text, with null treated as "", and colours chars from start up to but not including
     * end. For "Total: 12" with start 7 and end 9, the span covers "12". start equal to end is
     * accepted and gives an empty span. An invalid range is only logged, and the builder is
     * returned without a span.
     */
    public static SpannableStringBuilder buildColorSpan(String text, @ColorInt int color, int start, int end) {
        if (PatchProxy.isSupport(new Object[]{text, new Integer(color), new Integer(start), new Integer(end)}, null, patchRedirect, true, "f5e5940a8300318dc0824168f18e484b", new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, SpannableStringBuilder.class)) {
            return (SpannableStringBuilder) PatchProxy.accessDispatch(new Object[]{text, new Integer(color), new Integer(start), new Integer(end)}, null, patchRedirect, true, "f5e5940a8300318dc0824168f18e484b", new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, SpannableStringBuilder.class);
        }
        if (text == null) {
            text = "";
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        if (end < start) {
            ErpLog.error(TAG, "[getSpannableStr] error: end < start");
        } else {
            int len = ssb.length();
            if (start > len || end > len) {
                ErpLog.error(TAG, "[getSpannableStr] error: start > len || end > len");
            } else if (start < 0 || end < 0) {
                ErpLog.error(TAG, "[getSpannableStr] error: start < 0 || end < 0");
            } else {
                // Text inserted at either edge of the range does not take the color.
                ssb.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ssb;
    }

    /**
     * Any exception thrown while serialising gives "" instead of propagating.
     */
    public static String mapToJson(Gson gson, Map<String, String> contentMap) {
        if (PatchProxy.isSupport(new Object[]{gson, contentMap}, null, patchRedirect, true, "60aa584b4b5a06c4e305005efdba74ac", new Class[]{Gson.class, Map.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{gson, contentMap}, null, patchRedirect, true, "60aa584b4b5a06c4e305005efdba74ac", new Class[]{Gson.class, Map.class}, String.class);
        }
        try {
            return gson.toJson(contentMap);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Reads a JSON object into a string map. Malformed JSON yields an empty HashMap, while other
     * exceptions still propagate.
     */
    public static Map<String, String> jsonToMap(String content) {
        if (PatchProxy.isSupport(new Object[]{content}, null, patchRedirect, true, "0f3aa52377f2d7da09b9525998a107d6", new Class[]{String.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{content}, null, patchRedirect, true, "0f3aa52377f2d7da09b9525998a107d6", new Class[]{String.class}, Map.class);
        }
        Map<String, String> result;
        try {
            // The anonymous TypeToken subclass keeps the Map<String, String> type argument, which
            // erasure would otherwise lose, so Gson knows the value type.
            result = (Map) new Gson().fromJson(content, new TypeToken<Map<String, String>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            result = new HashMap<>();
        }
        return result;
    }

    /**
     * Only JsonIOException is turned into "". Other runtime exceptions from Gson reach the caller.
     */
    public static <T> String toJson(Gson gson, T src) {
        if (PatchProxy.isSupport(new Object[]{gson, src}, null, patchRedirect, true, "0a7b9a311c052d69b8b4d8a93abc0acd", new Class[]{Gson.class, Object.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{gson, src}, null, patchRedirect, true, "0a7b9a311c052d69b8b4d8a93abc0acd", new Class[]{Gson.class, Object.class}, String.class);
        }
        try {
            return gson.toJson(src);
        } catch (JsonIOException e) {
            return "";
        }
    }

    /**
     * Returns null for null or empty json and for malformed JSON. Other exceptions from Gson
     * propagate.
     */
    public static <T> T fromJson(Gson gson, String json, Class<T> classOfT) {
        if (PatchProxy.isSupport(new Object[]{gson, json, classOfT}, null, patchRedirect, true, "f8a43875cb0feec35a1ec219db787b4d", new Class[]{Gson.class, String.class, Class.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{gson, json, classOfT}, null, patchRedirect, true, "f8a43875cb0feec35a1ec219db787b4d", new Class[]{Gson.class, String.class, Class.class}, Object.class);
        }
        T t = null;
        if (!isEmpty(json)) {
            try {
                t = gson.fromJson(json, classOfT);
            } catch (JsonSyntaxException e) {
            }
        }
        return t;
    }

    /**
     * Returns null for null or empty json. Otherwise it returns a list that may be partial,
     * because conversion stops at the first failure and keeps what was converted so far.
     */
    public static <T> List<T> fromJsonList(Gson gson, String json, Class<T> clazz) {
        if (PatchProxy.isSupport(new Object[]{gson, json, clazz}, null, patchRedirect, true, "3a5eaa9987a321d104986bcba5864d1f", new Class[]{Gson.class, String.class, Class.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{gson, json, clazz}, null, patchRedirect, true, "3a5eaa9987a321d104986bcba5864d1f", new Class[]{Gson.class, String.class, Class.class}, List.class);
        } else if (isEmpty(json)) {
            return null;
        } else {
            List<T> resultList = new ArrayList<>();
            try {
                // getAsJsonArray throws when the top level is not an array, which leaves an empty
                // list. With Integer.class, "[1,2,\"x\"]" stops at "x" and returns [1, 2].
                for (JsonElement jsonElement : new JsonParser().parse(json).getAsJsonArray()) {
                    resultList.add(gson.fromJson(jsonElement, clazz));
                }
            } catch (Exception e) {
            }
            return resultList;
        }
    }
}
