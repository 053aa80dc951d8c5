/*
 * Holds int flag constants, each a single bit, so TYPE_PRIMARY (1) and TYPE_SECONDARY (2) can be
 * OR-ed into 3.
 */
package com.meituan.epassport.plugins.callbacks;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class ActionType2 {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_PRIMARY = 1 << 0;
    public static final int TYPE_SECONDARY = 1 << 1;

    /**
     * SOURCE retention means the compiler drops this annotation, so it leaves nothing in the class
     * files.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type2 {

    }

}
