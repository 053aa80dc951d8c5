package com.meituan.epassport.injector;

/**
 * Fills the injected members of any object the SDK's component knows.
 */
public interface Injector {
    void inject(Object target);
}
