package android.support.annotation;

/** Obfuscated name of the support annotation IntegerRes; kept as the code writes it. */
public @interface y {
}
