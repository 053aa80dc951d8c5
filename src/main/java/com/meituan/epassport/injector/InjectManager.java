package com.meituan.epassport.injector;

import android.content.Context;

/**
 * Holds the SDK's one component for the process and injects by the object's runtime class.
 */
public class InjectManager {

    private static volatile ComponentReflectionInjector<AccountComponent> injector;

    public static Injector getInstance(Context context) {
        if (injector == null) {
            synchronized (InjectManager.class) {
                if (injector == null) {
                    AccountComponent component = DaggerAccountComponent.builder()
                            .contextModule(new ContextModule(context.getApplicationContext()))
                            .build();
                    injector = new ComponentReflectionInjector<>(AccountComponent.class, component);
                }
            }
        }
        return injector;
    }
}
