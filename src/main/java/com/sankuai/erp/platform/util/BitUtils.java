package com.sankuai.erp.platform.util;

/**
 * Bit helpers for masks such as the weekday masks (bit n stands for day n).
 */
public class BitUtils {

    /** The mask with only bit n set. */
    public static int oneShiftedBy(int n) {
        return 1 << n;
    }

    /** value shifted right by n bits, sign bit included. */
    public static int shiftRight(int value, int n) {
        return value >>> n;
    }
}
