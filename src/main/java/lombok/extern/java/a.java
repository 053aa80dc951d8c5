package lombok.extern.java;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface a {
	/**
	 * Defaults to the empty string. Source retention keeps it out of compiled classes.
	 */
	String a() default "";
}
