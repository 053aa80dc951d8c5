package android.support.annotation;

/** Obfuscated name of the support annotation MainThread; kept as the code writes it. */
public @interface ac {
}
