/*
 * Attaches a name string to a field; RUNTIME retention keeps it readable through reflection.
 */
package com.sankuai.erp.domain.support;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldMapping {
    String name();
}
