/*
 * Reports whether a string has no supplementary-plane characters, such as emoji, by stripping
 * those characters and comparing the result with the original.
 */
package com.meituan.epassport.utils;

public class EmojiFilter {

    public static boolean isEmojiFree(String content) {

        // true when the text has no supplementary code points (e.g. emoji)
        if (content == null || content.length() == 0) {
            return true;
        }
        String newContent = removeEmoji(content);
        return content.equals(newContent);
    }

    private static String removeEmoji(String content) {
        StringBuilder builder = new StringBuilder(content.length());
        for (int i = 0; i < content.length(); ) {
            int codePoint = content.codePointAt(i);
            i++;
            // Supplementary code points take two chars, so the extra increment skips the low
            // surrogate and the character is dropped.
            if (codePoint < 0xFFFF) {
                builder.appendCodePoint(codePoint);
            } else {
                i++;
            }
        }
        return builder.toString();
    }

}
