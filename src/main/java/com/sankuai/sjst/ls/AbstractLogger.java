/*
 * Turns the varargs and Throwable log calls into one formatted string, handed to each level's
 * one-argument method, which subclasses still implement. In varargs calls, a trailing Throwable is
 * treated as the exception: the remaining arguments fill the {} placeholders, then the Throwable
 * overload appends a line separator and the printed stack trace. For example, info("a {} b {}", 1,
 * 2, ex) becomes info("a 1 b 2", ex), and then info receives that text plus the stack trace.
 */
package com.sankuai.sjst.ls;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;

/**
 *
 * 实现日志格式化输出
 *
 */
public abstract class AbstractLogger implements Logger {
    @Override
    public void error(String format, Throwable e) {
        // A null exception yields an empty trace, so the message ends with only a line separator.
        String stackTrace = stackTraceToString(e);
        error(String.format("%s%s%s", format, System.getProperty("line.separator"), stackTrace));
    }

    @Override
    public void error(String format, Object... argArray) {
        if (hasThrowable(argArray)) {
            // The cast Throwable argument makes this resolve to the (String, Throwable) overload
            // instead of back to varargs.
            error(format(format, Arrays.copyOf(argArray, argArray.length - 1)),
                    (Throwable) argArray[argArray.length - 1]);
        } else {
            error(format(format, argArray));
        }
    }

    @Override
    public void warn(String format, Throwable e) {
        String stackTrace = stackTraceToString(e);
        warn(String.format("%s%s%s", format, System.getProperty("line.separator"), stackTrace));
    }

    @Override
    public void warn(String format, Object... argArray) {
        if (hasThrowable(argArray)) {
            warn(format(format, Arrays.copyOf(argArray, argArray.length - 1)),
                    (Throwable) argArray[argArray.length - 1]);
        } else {
            warn(format(format, argArray));
        }
    }

    @Override
    public void info(String format, Throwable e) {
        String stackTrace = stackTraceToString(e);
        info(String.format("%s%s%s", format, System.getProperty("line.separator"), stackTrace));
    }

    @Override
    public void info(String format, Object... argArray) {
        if (hasThrowable(argArray)) {
            info(format(format, Arrays.copyOf(argArray, argArray.length - 1)),
                    (Throwable) argArray[argArray.length - 1]);
        } else {
            info(format(format, argArray));
        }
    }

    /**
     * An empty argument array counts as having no Throwable, and the length check keeps the index
     * from being -1.
     */
    private static boolean hasThrowable(Object... argArray) {
        return argArray.length > 0 && argArray[argArray.length - 1] instanceof Throwable;
    }

    private static String format(String format, Object... argArray) {
        if (format != null) {
            // Each {} becomes %s so that String.format fills placeholders in order; fewer
            // arguments than placeholders makes String.format throw
            // MissingFormatArgumentException.
            format = format.replaceAll("\\{\\}", "%s");
        }
        if (hasThrowable(argArray)) {
            //最后一个参数为Throwable则进行截取
            return String.format(format, Arrays.copyOf(argArray, argArray.length - 1));
        }
        return String.format(format, argArray);
    }

    private static String stackTraceToString(Throwable e) {
        String retValue;
        if (e == null) {
            retValue = "";
        } else {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw, true);
            // printStackTrace writes into the StringWriter's buffer, which is then read back as
            // the trace text.
            e.printStackTrace(pw);
            retValue = sw.getBuffer().toString();
        }
        return retValue;
    }
}
