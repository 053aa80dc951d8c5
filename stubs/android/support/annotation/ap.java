package android.support.annotation;

/** Obfuscated name of the support annotation StyleRes; kept as the code writes it. */
public @interface ap {
}
