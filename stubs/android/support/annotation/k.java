package android.support.annotation;

/** Obfuscated name of the support annotation ColorInt; kept as the code writes it. */
public @interface k {
}
