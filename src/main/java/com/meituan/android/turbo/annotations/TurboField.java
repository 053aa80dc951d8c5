/*
 * Marks a field with one required string value; kept in class files but not readable through
 * runtime reflection.
 */
package com.meituan.android.turbo.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
public @interface TurboField {
    String value();
}
