/*
 * Null-tolerant string checks, joining, splitting, zero padding and conversion of text to a few
 * boxed types. The comma-split helpers map null to "", split on ",", and drop one empty token. The
 * numeric ones hand the rest to CollectionUtils.transformDistinct with NumberUtils2 parsers that
 * return null on bad tokens, so bad tokens and repeats vanish. The class holds only constants.
 */
package com.sankuai.sjst.ls.common.util;

import com.google.common.base.MoreObjects;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class StringUtils {

    public static final String EMPTY = "";

    public static final String NULL_STRING = "null";

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isBlank(CharSequence source) {
        int strLen;

        if (source == null || (strLen = source.length()) == 0) {
            return true;
        } else {
            for (int i = 0; i < strLen; i++) {
                // Character.isWhitespace decides blankness, so tabs and newlines count but the
                // no-break space U+00A0 does not.
                if (!Character.isWhitespace(source.charAt(i))) {
                    return false;
                }
            }

            return true;
        }
    }

    public static boolean isNotBlank(String source) {
        return !isBlank(source);
    }

    public static boolean equalsIgnoreCase(String leftValue, String rightValue) {
        if (leftValue == null) {
            return rightValue == null;
        } else {
            return leftValue.equalsIgnoreCase(rightValue);
        }
    }

    public static<T> T convertTo(String source, Class<T> type) {
        T resultItem = null;
        // Only String, Integer and Long are handled and any other type returns null; for the
        // number types, bad or null text makes valueOf throw NumberFormatException.
        if (type.equals(String.class)) {
            resultItem = (T) source;
        } else if (type.equals(Integer.class)) {
            resultItem = (T) Integer.valueOf(source);
        } else if (type.equals(Long.class)) {
            resultItem = (T) Long.valueOf(source);
        }

        return resultItem;
    }


    public static<T> String joinJson(JsonArray collection) {

        // Returns null, not "", for a null or empty array. Elements are written with
        // JsonElement.toString, so string elements keep their JSON quotes.
        if (collection == null || collection.size() == 0) {
            return null;
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (JsonElement item : collection) {
            if (stringBuilder.length() != 0) {
                stringBuilder.append(",");
            }

            stringBuilder.append(item.toString());
        }

        return stringBuilder.toString();
    }

    public static<T> String join(Collection<T> collection) {

        // A null or empty collection gives null; items are joined with "," through their toString.
        if (collection == null || collection.size() == 0) {
            return null;
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (T item : collection) {
            if (stringBuilder.length() != 0) {
                stringBuilder.append(",");
            }

            stringBuilder.append(item.toString());
        }

        return stringBuilder.toString();
    }

    public static List<Integer> splitToIntegerList(String value) {
        // Null becomes "", which split turns into [""], and remove("") then leaves an empty list.
        // Other blank or non-numeric tokens map to null in toInteger and are dropped with repeats:
        // "3,x,3,,1" gives [3, 1].
        final String stringList = MoreObjects.firstNonNull(value, "");
        List<String> listResult = new ArrayList<String>(Arrays.asList(stringList.split(",")));
        listResult.remove("");
        return CollectionUtils.transformDistinct(listResult, new CollectionUtils.Transformer<String, Integer>() {
            @Override
            public Integer apply(String item) {
                return NumberUtils2.toInteger(item, null);
            }
        });
    }

    public static List<Long> splitToLongList(String value) {
        final String stringList = MoreObjects.firstNonNull(value, "");
        // Same pipeline as splitToIntegerList but parsing to Long; the copy into a LinkedList is
        // needed because the Arrays.asList view is fixed-size and rejects remove.
        List<String> listResult = new LinkedList<String>(Arrays.asList(stringList.split(",")));
        listResult.remove("");
        return CollectionUtils.transformDistinct(listResult, new CollectionUtils.Transformer<String, Long>() {
            @Override
            public Long apply(String item) {
                return NumberUtils2.toLong(item, null);
            }
        });
    }

    public static String leftPad(String source, int length) {
        String resultItem = "";

        if (source == null) {
            resultItem = "";
        } else {
            // Pads on the left with '0' up to length, or cuts to the first length characters:
            // ("42", 5) gives "00042", ("123456", 3) gives "123", and null gives "".
            final int strLen= length - source.length();
            if (strLen < 0) {
                resultItem = source.substring(0, length);
            } else {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < strLen; i++) {
                    builder.append('0');
                }

                builder.append(source);
                resultItem = builder.toString();
            }
        }

        return resultItem;
    }

    public static List<String> splitToList(String value) {
        final String stringList = MoreObjects.firstNonNull(value, "");
        List<String> listResult = new ArrayList<String>(Arrays.asList(stringList.split(",")));
        // List.remove(Object) drops only the first empty token, so null or "" yields an empty
        // list, while "a,,b,,c" yields [a, b, "", c]; String.split has already dropped trailing
        // empties.
        listResult.remove("");
        return listResult;
    }

    public static boolean equalsNullSafe(String firstItem, String secondItem) {
        return firstItem == null ? secondItem == null : firstItem.equals(secondItem);
    }

    public static boolean equalsEmptyAware(String firstItem, String secondItem) {
        // null and "" count as the same value; otherwise plain equals decides.
        return firstItem == null || firstItem.length() == 0 ? secondItem == null || secondItem.length() == 0 : firstItem.equals(secondItem);
    }

    public static int parseIntOrDefault(String str, int defaultValue) {
        int num;
        try {
            num = Integer.parseInt(str);
        } catch (Exception ex) {
            num = defaultValue;
        }

        return num;
    }

    public static<T> T convertToSupported(String srouce, Class<T> type) {
        // Unlike convertTo, this returns null for null text and also accepts primitive class
        // tokens and Boolean; Boolean.valueOf yields true only for "true" in any letter case.
        if (srouce == null) {
            return null;
        }

        T resultItem = null;
        if (type.equals(String.class)) {
            resultItem = (T) srouce;
        } else if (type.equals(Integer.class) || type.equals(int.class)) {
            resultItem = (T) Integer.valueOf(srouce);
        } else if (type.equals(Long.class) || type.equals(long.class)) {
            resultItem = (T) Long.valueOf(srouce);
        } else if (type.equals(Boolean.class) || type.equals(boolean.class)) {
            resultItem = (T) Boolean.valueOf(srouce);
        }

        return resultItem;
    }


    public static String defaultIfEmpty(String value, String defaultValue) {
        // Uses blankness, not emptiness, so "  " returns defaultValue just as null and "" do.
        return isNotBlank(value) ? value : defaultValue;
    }
}
