package android.support.annotation;

/** Obfuscated name of the support annotation Nullable; kept as the code writes it. */
public @interface ag {
}
