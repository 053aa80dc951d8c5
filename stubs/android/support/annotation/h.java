package android.support.annotation;

/** Obfuscated name of the support annotation BoolRes; kept as the code writes it. */
public @interface h {
}
