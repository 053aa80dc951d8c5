package android.support.annotation;

/** Obfuscated name of the support annotation ColorRes; kept as the code writes it. */
public @interface m {
}
