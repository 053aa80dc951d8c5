/*
 * Marks a type with a monitoring scope, REAL_TIME by default; it is kept in class files but
 * invisible to reflection.
 */
package sankuai.erp.actions.scan;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Monitored {
    MonitorScope scope() default MonitorScope.REAL_TIME;
}
