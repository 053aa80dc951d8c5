package android.support.annotation;

/** Obfuscated name of the support annotation DimenRes; kept as the code writes it. */
public @interface n {
}
