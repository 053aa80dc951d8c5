package lombok.experimental;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import lombok.AccessLevel;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface e {
	/**
	 * Defaults to AccessLevel.NONE. Source retention means only compile-time processing can see
	 * the value.
	 */
	AccessLevel a() default AccessLevel.NONE;
	
	boolean b() default false;
}
