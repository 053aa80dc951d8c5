package android.support.annotation;

/** Obfuscated name of the support annotation WorkerThread; kept as the code writes it. */
public @interface au {
}
