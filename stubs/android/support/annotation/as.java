package android.support.annotation;

/** Obfuscated name of the support annotation UiThread; kept as the code writes it. */
public @interface as {
}
