package android.support.annotation;

/** Obfuscated name of the support annotation AnyRes; kept as the code writes it. */
public @interface f {
}
