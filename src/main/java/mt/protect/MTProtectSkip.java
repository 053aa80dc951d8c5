package mt.protect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class the protection shell must leave as it is (the shell's own Java side).
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface MTProtectSkip {
}
