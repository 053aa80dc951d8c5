package lombok.experimental;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Deprecated and source-only. The single string member defaults to empty.
 */
@Deprecated
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface k {
	String a() default "";
}
