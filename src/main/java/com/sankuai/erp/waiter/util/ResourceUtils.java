/*
 * Static helpers that read strings and colors through the context held by ComponentHolder, and
 * join a collection into one string. Every resource lookup goes through
 * ComponentHolder.getComponent().getContext(), so the component must be set up before any of these
 * methods is called.
 */
package com.sankuai.erp.waiter.util;

import android.content.res.Resources;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;

import com.sankuai.erp.waiter.base.ComponentHolder;

import java.util.Collection;
import java.util.Iterator;

/**
 * 资源获取工具类
 */

public class ResourceUtils {
    public ResourceUtils() {
    }

    public static String getString(@StringRes int resId) {
        return ComponentHolder.getComponent().getContext().getString(resId);
    }

    public static String getFormattedString(@StringRes int resId, Object... formatArgs) {
        return ComponentHolder.getComponent().getContext().getString(resId, formatArgs);
    }

    /**
     * Same lookup as getString: both go through Context.getString, so a styled resource comes back
     * as a plain String here too.
     */
    public static String getText(@StringRes int resId) {
        return ComponentHolder.getComponent().getContext().getString(resId);
    }

    /**
     * Same as getFormattedString; for example, a resource "%1$d items" with argument 3 gives "3
     * items".
     */
    public static String getFormattedText(@StringRes int resId, Object... formatArgs) {
        return ComponentHolder.getComponent().getContext().getString(resId, formatArgs);
    }

    // 为空或没有元素时返回 null，null 元素按空串拼接
    private static String join(Iterator<?> iterator, String separator) {
        String result = null;
        if (iterator == null || !iterator.hasNext()) {
            result = null;
        } else {
            // A single element goes through String.valueOf, and a lone null gives an empty
            // string.
            Object first = iterator.next();
            if (!iterator.hasNext()) {
                result = first == null ? "" : String.valueOf(first);
            } else {
                // 256 is only the starting capacity; the builder grows as needed.
                StringBuilder builder = new StringBuilder(256);
                if (first != null) {
                    builder.append(first);
                }

                while (iterator.hasNext()) {
                    // A null separator concatenates the elements directly, so [a, null, b] gives
                    // "ab", while "," gives "a,,b".
                    if (separator != null) {
                        builder.append(separator);
                    }

                    Object next = iterator.next();
                    if (next != null) {
                        builder.append(next);
                    }
                }

                result = builder.toString();
            }
        }

        return result;
    }

    /**
     * A null collection returns null here, and an empty one returns null from the iterator
     * overload.
     */
    public static String join(Collection<?> collection, String separator) {
        return collection == null ? null : join(collection.iterator(), separator);
    }

    public static int getColor(@ColorRes int colorRes) {
        // 0 is returned when the color id is not found, because the NotFoundException is caught
        // and ignored.
        int color = 0;

        try {
            color = ComponentHolder.getComponent().getContext().getResources().getColor(colorRes);
        } catch (Resources.NotFoundException e) {
        }

        return color;
    }
}
