/*
 * Static-only helper exposing a push-permission check.
 */
package com.sankuai.erp.waiter.push;

import com.sankuai.erp.platform.util.ObjectUtils;

public class PushUtils {
    /**
     * Throws on any instantiation, so callers use the static method only.
     */
    public PushUtils() {
        throw new UnsupportedOperationException("u not instance me");
    }

    public static boolean isPushAllowed() {
        return !ObjectUtils.nullSafeEquals("com.sankuai.erp.waiter", (Object) "com.sankuai.erp.waiter");
    }
}
