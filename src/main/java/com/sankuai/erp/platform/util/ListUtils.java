package com.sankuai.erp.platform.util;

import java.util.Collection;

/**
 * The list helpers' other name: CollectionUtils with a null-safe size.
 */
public class ListUtils extends CollectionUtils {

    /**
     * The collection's size, 0 for null.
     */
    public static int sizeOf(Collection c) {
        return c == null ? 0 : c.size();
    }
}
