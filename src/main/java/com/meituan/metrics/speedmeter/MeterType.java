/*
 * Holds integer constants for the three meter kinds, with a source-retained IntDef so that lint
 * checks int parameters hold one of them.
 */
package com.meituan.metrics.speedmeter;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MeterType {

    public static final int TYPE_APP_STARTUP = 1;
    public static final int TYPE_PAGE = 2;
    public static final int TYPE_CUSTOM = 3;

    @IntDef(value = {TYPE_APP_STARTUP, TYPE_PAGE, TYPE_CUSTOM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MeterTypeDef {
    }

}
