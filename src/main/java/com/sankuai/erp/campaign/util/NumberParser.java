/*
 * Parses a decimal int and falls back to the default on any NumberFormatException, which covers
 * null as well as "12a".
 */
package com.sankuai.erp.campaign.util;

/**
 * @Description: 数字解析类
 */
public class NumberParser {

    public static int parseIntOrDefault(String target, int defaultValue) {
        try {
            return Integer.parseInt(target);
        } catch (NumberFormatException ex) {
            return defaultValue;
        }
    }
}
