package android.support.annotation;

/** Obfuscated name of the support annotation CheckResult; kept as the code writes it. */
public @interface j {
}
