/*
 * Swaps five markup-sensitive characters for tokens that start with an asterisk and end with a
 * tilde, and turns those tokens back. The characters are double quote, ampersand, less-than,
 * greater-than and slash. Four parallel tables share one index: position j pairs a raw character
 * or string with its token, so all four must keep the same order and length. escape walks a char
 * array using the char tables, while unescape works on a String using the string tables.
 */
package com.sankuai.erp.domain.support;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class XmlEscaper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each entry holds a single character, and escape compares only element 0.
     */
    private static char[][] rawChars;
    private static char[][] escapedChars;
    private static String[] rawStrings;
    private static String[] escapedStrings;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "25a43bc12e4b8cf3570fbb1da5679c66", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "25a43bc12e4b8cf3570fbb1da5679c66", new Class[0], Void.TYPE);
        } else {
            rawChars = new char[][]{"\"".toCharArray(), "&".toCharArray(), "<".toCharArray(), ">".toCharArray(), "/".toCharArray()};
            escapedChars = new char[][]{"*quot~".toCharArray(), "*amp~".toCharArray(), "*lt~".toCharArray(), "*gt~".toCharArray(), "*sla~".toCharArray()};
            rawStrings = new String[]{"\"", "&", "<", ">", "/"};
            escapedStrings = new String[]{"*quot~", "*amp~", "*lt~", "*gt~", "*sla~"};
        }
    }

    public XmlEscaper() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "f5da4c7e32e7754eafb45162464d201b", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5da4c7e32e7754eafb45162464d201b", new Class[0], Void.TYPE);
        }
    }

    public static String escape(char[] ch) {
        if (PatchProxy.isSupport(new Object[]{ch}, null, changeQuickRedirect, true, "d952ac2608ebc4e679571d933caed0f9", new Class[]{char[].class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{ch}, null, changeQuickRedirect, true, "d952ac2608ebc4e679571d933caed0f9", new Class[]{char[].class}, String.class);
        } else if (ch == null) {
            return null;
        } else {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < ch.length; i++) {
                boolean escaped = false;
                // The first matching table entry wins, and each input character is written once,
                // so a<b/c becomes a*lt~b*sla~c.
                for (int j = 0; j < rawChars.length; j++) {
                    if (ch[i] == rawChars[j][0]) {
                        sb.append(escapedChars[j]);
                        escaped = true;
                        break;
                    }
                }
                if (!escaped) {
                    sb.append(ch[i]);
                }
            }
            return sb.toString();
        }
    }

    public static String unescape(String s) {
        if (PatchProxy.isSupport(new Object[]{s}, null, changeQuickRedirect, true, "982f20fd7224089b6bf1d92e7c2efa8e", new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{s}, null, changeQuickRedirect, true, "982f20fd7224089b6bf1d92e7c2efa8e", new Class[]{String.class}, String.class);
        } else if (!TextUtils.isEmpty(s)) {
            // Each token is replaced everywhere, in table order, with String.replace. The loop
            // bound comes from escapedChars, which has the same length as the string tables.
            for (int i = 0; i < escapedChars.length; i++) {
                s = s.replace(escapedStrings[i], rawStrings[i]);
            }
            return s;
        } else {
            return s;
        }
    }
}
