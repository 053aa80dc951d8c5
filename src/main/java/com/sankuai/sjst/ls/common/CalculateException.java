/*
 * Runtime exception for calculation errors whose message can be built from MessageFormat
 * placeholders. When the last argument is a Throwable, it is left out of the formatting and
 * attached as the cause.
 */
package com.sankuai.sjst.ls.common;

import java.text.MessageFormat;
import java.util.Arrays;

/**
 * 计算异常
 *
 **/
public class CalculateException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public CalculateException(String detailMessage) {
        super(detailMessage);
    }

    private static String format(String message, Object... objects) {
        return isLastOneThrowable(objects)
                ? MessageFormat.format(message, Arrays.copyOf(objects, objects.length - 1))
                : MessageFormat.format(message, objects);
    }

    private static boolean isLastOneThrowable(Object... objects) {
        return objects.length > 0 && objects[objects.length - 1] instanceof Throwable;
    }

    /**
     * Example: new CalculateException("bad {0}", 5, e) gets the message "bad 5" and the cause e.
     * When the last argument is not a Throwable, every argument fills a placeholder and no cause
     * is set.
     */
    public CalculateException(String message, Object... objects) {
        super(format(message, objects));
        if (isLastOneThrowable(objects)) {
            super.initCause((Throwable) objects[objects.length - 1]);
        }
    }

}
