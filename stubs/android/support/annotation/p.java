package android.support.annotation;

/** Obfuscated name of the support annotation DrawableRes; kept as the code writes it. */
public @interface p {
}
