package lombok.experimental;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Deprecated and source-only, allowed on types, methods and constructors. Member a defaults to
 * "builder" and b to "build".
 */
@Deprecated
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface b {
	String a() default "builder";
	
	String b() default "build";
	
	String c() default "";
	
	boolean d() default true;
	
	boolean e() default true;
}
