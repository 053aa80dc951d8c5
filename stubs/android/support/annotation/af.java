package android.support.annotation;

/** Obfuscated name of the support annotation NonNull; kept as the code writes it. */
public @interface af {
}
