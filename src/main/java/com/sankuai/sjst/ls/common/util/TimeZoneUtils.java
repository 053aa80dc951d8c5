/*
 * Exposes one fixed UTC+8 Joda-Time zone, created once when the class loads and shared by all
 * callers.
 */
package com.sankuai.sjst.ls.common.util;

import org.joda.time.DateTimeZone;

public class TimeZoneUtils {

    private static final DateTimeZone EAST8_ZONE;

    static {
        EAST8_ZONE = DateTimeZone.forOffsetHours(8);
    }

    public static DateTimeZone getEast8Zone() {
        return EAST8_ZONE;
    }
}
