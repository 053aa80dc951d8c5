package com.sankuai.common.utils;

import java.math.BigDecimal;

public class NumberFormatUtils {
    /** The value with at most two decimals and no trailing zeros: 19.90 gives "19.9", 20.0 gives "20". */
    public static String formatFloat(float value) {
        BigDecimal d = new BigDecimal(Float.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        return d.scale() < 0 ? d.setScale(0).toPlainString() : d.toPlainString();
    }
}
