/*
 * Turns a throwable's printed stack trace, including any causes, into a String by printing it to
 * an in-memory writer.
 */
package com.sankuai.common.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StackTraceUtils {

    public static String getStackTraceString(Throwable e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer, true));
        StringBuffer buffer = writer.getBuffer();
        return buffer.toString();
    }
}
