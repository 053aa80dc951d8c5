/*
 * Shortens table names so they fit in a grid cell.
 */
package com.sankuai.erp.waiter.table;

import android.text.TextUtils;

public class TableNoFormatter {
    /**
     * Keeps at most the first 6 characters, and returns null or empty input unchanged.
     */
    public static String abbreviate(String tableNo) {
        if (TextUtils.isEmpty(tableNo) || tableNo.length() <= 6) {
            return tableNo;
        } else {
            return tableNo.substring(0, 6);
        }
    }

    /**
     * A number of zero or less falls back to abbreviate. Otherwise names longer than 4 are cut and
     * marked: "ABCDEFG" with 2 gives "ABCD..-2", and "A12" with 3 gives "A12-3".
     */
    public static String formatWithSuffix(String tableNo, int number) {
        if (number <= 0) {
            return abbreviate(tableNo);
        } else {
            boolean shorten = false;
            if (!TextUtils.isEmpty(tableNo) && tableNo.length() > 4) {
                tableNo = tableNo.substring(0, 4);
                shorten = true;
            }

            return tableNo + (shorten ? "..-" : "-") + number;
        }
    }
}
