package android.support.annotation;

/** Obfuscated name of the support annotation that carries an API level; kept as the code writes it. */
public @interface ak {
    int a() default 0;
}
