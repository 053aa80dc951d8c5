package android.support.annotation;

/** Obfuscated name of the support annotation StringRes; kept as the code writes it. */
public @interface ao {
}
