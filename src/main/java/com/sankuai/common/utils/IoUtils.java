package com.sankuai.common.utils;

import java.io.Closeable;

public class IoUtils {
    /** Closes c if it is not null, ignoring any error on closing. */
    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
                // nothing to do with a failed close
            }
        }
    }
}
