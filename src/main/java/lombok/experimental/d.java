package lombok.experimental;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface d {
	/**
	 * a has no default, so every use of this annotation must supply it.
	 */
	Class<?>[] a();
	boolean b() default true;
}
