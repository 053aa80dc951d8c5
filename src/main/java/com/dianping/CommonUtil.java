/*
 * Splits names on underscores to return the first or last segment, and compares doubles treating
 * differences below 0.000001 as equal.
 */
package com.dianping;

public class CommonUtil {

    public static String splitPart(String name, boolean isPart2) {
        String[] part = name.split("_");
        if (isPart2) {
            return part[part.length - 1];
        }
        return part[0];
    }

    public static int compareDouble(double a, double b) {
        if (a - b > -0.000001 && a - b < 0.000001) {
            return 0;
        }
        return Double.compare(a, b);
    }

}
