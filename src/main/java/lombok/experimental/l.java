package lombok.experimental;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import lombok.AccessLevel;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.TYPE})
public @interface l {
	AccessLevel a() default AccessLevel.PUBLIC;
	
	a[] b() default {};
	
	a[] c() default {};
	
	// The empty Target means this nested annotation fits no declaration. It can only appear as an
	// element of b or c.
	@Deprecated
	@Retention(RetentionPolicy.SOURCE)
	@Target({})
	public @interface a {}
}
