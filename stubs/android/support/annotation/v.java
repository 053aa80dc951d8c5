package android.support.annotation;

/** Obfuscated name of the support annotation IdRes; kept as the code writes it. */
public @interface v {
}
