package android.support.annotation;

/** Obfuscated name of the support annotation LayoutRes; kept as the code writes it. */
public @interface aa {
}
