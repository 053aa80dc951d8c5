/*
 * Reverses an escaping scheme in which five characters are written as names wrapped in * and ~.
 * unescape walks parallel token and character tables in order and replaces every occurrence of
 * each token with its character. Unknown names such as "*foo~" are left unchanged.
 */
package com.sankuai.erp.printlib.core.util;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Turns the "*name~" placeholders back into the characters they stand for.
 */
public class EntityUnescaper {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Index i of every table holds the same pair, so the arrays must keep the same length and
     * order. unescape takes its loop bound from encodedCharArrays but reads its values from
     * encodedStrings and plainStrings.
     */
    private static char[][] plainCharArrays;
    private static char[][] encodedCharArrays;
    private static String[] plainStrings;
    private static String[] encodedStrings;
    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "4d575fed7e8437f02284e48691b5d55d", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "4d575fed7e8437f02284e48691b5d55d", new Class[0], Void.TYPE);
        } else {
            plainCharArrays = new char[][]{"\"".toCharArray(), "&".toCharArray(), "<".toCharArray(), ">".toCharArray(), "/".toCharArray()};
            encodedCharArrays = new char[][]{"*quot~".toCharArray(), "*amp~".toCharArray(), "*lt~".toCharArray(), "*gt~".toCharArray(), "*sla~".toCharArray()};
            plainStrings = new String[]{"\"", "&", "<", ">", "/"};
            encodedStrings = new String[]{"*quot~", "*amp~", "*lt~", "*gt~", "*sla~"};
        }
    }

    public EntityUnescaper() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, patchRedirect, false, "bee2793b62b90c3ec20db64999b46533", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "bee2793b62b90c3ec20db64999b46533", new Class[0], Void.TYPE);
        }
    }

    public static String unescape(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, null, patchRedirect, true, "1714386f79162738b9ba4534d642e44d", new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{text}, null, patchRedirect, true, "1714386f79162738b9ba4534d642e44d", new Class[]{String.class}, String.class);
        } else if (TextUtils.isEmpty(text)) {
            return text;
        } else {
            String unescaped = text;
            // Each pass replaces all occurrences of one token in the previous pass's output; for
            // example "a*lt~b*gt~" becomes "a<b~" after the lt pass and then "a<b>". No plain
            // character is * or ~, so a replacement cannot form a new token.
            for (int i = 0; i < encodedCharArrays.length; i++) {
                unescaped = unescaped.replace(encodedStrings[i], plainStrings[i]);
            }
            return unescaped;
        }
    }
}
