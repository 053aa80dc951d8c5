package com.meituan.epassport.injector;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the application context to the SDK's component.
 */
@Module
public class ContextModule {

    private final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    @Provides
    Context provideContext() {
        return context;
    }
}
