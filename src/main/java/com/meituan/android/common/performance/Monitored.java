/*
 * Marker annotation with no members for classes and methods; with CLASS retention it is kept in
 * class files but cannot be read through runtime reflection.
 */
package com.meituan.android.common.performance;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Inherited
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
public @interface Monitored {
}
