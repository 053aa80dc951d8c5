/*
 * Estimates how many fixed-width columns a string takes on a printed line by classifying each char
 * as wide or narrow. getDisplayWidth tests one char at a time through containsChinese, which
 * delegates to the Unicode block test in isChineseChar, and wide chars count double.
 */
package com.sankuai.erp.printlib.print.Util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StringWidthUtil {

    public static ChangeQuickRedirect redirector;

    public StringWidthUtil() {
        if (!PatchProxy.isSupportConstructor(new Object[0], this, redirector, false, "09c580b12fa789fca51adfd2937d111c", new Class[0], Void.TYPE)) {
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, redirector, false, "09c580b12fa789fca51adfd2937d111c", new Class[0], Void.TYPE);
    }

    public static int getDisplayWidth(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, redirector, true, "f2102e95e40526c8f54e9d547c63522a", new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{str}, null, redirector, true, "f2102e95e40526c8f54e9d547c63522a", new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        // Example: "ab中" has two narrow chars and one wide char, giving 2 + 1 * 2 = 4. A null str
        // throws NullPointerException.
        int narrowCount = 0;
        int wideCount = 0;
        for (int i = 0; i < str.length(); i++) {
            // Each char is tested as a one-character string; a surrogate half falls in a surrogate
            // block, not a CJK one, so each half counts as one narrow column.
            if (containsChinese(Character.toString(str.charAt(i)))) {
                wideCount++;
            } else {
                narrowCount++;
            }
        }
        // CJK characters take two columns
        return narrowCount + (wideCount * 2);
    }

    public static boolean containsChinese(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, redirector, true, "36e115ae4467766a5c666c95944fcfb5", new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, null, redirector, true, "36e115ae4467766a5c666c95944fcfb5", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        // Returns true at the first matching char; an empty string gives false.
        for (char c : str.toCharArray()) {
            if (isChineseChar(c)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isChineseChar(char c) {
        if (PatchProxy.isSupport(new Object[]{new Character(c)}, null, redirector, true, "d5fe30ca41e787e5147f9235cb16f8b2", new Class[]{Character.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Character(c)}, null, redirector, true, "d5fe30ca41e787e5147f9235cb16f8b2", new Class[]{Character.TYPE}, Boolean.TYPE)).booleanValue();
        }
        Character.UnicodeBlock of = Character.UnicodeBlock.of(c);
        // Besides ideographs, the fullwidth forms and general punctuation blocks also count as
        // wide, so '，' (U+FF0C) and '—' (U+2014) each add two columns.
        return of == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || of == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || of == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || of == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B || of == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || of == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS || of == Character.UnicodeBlock.GENERAL_PUNCTUATION;
    }
}
