// Stand-in for the hot-fix SDK's entry point, whose patch service can't be had: init keeps the
// app's parameters, and no patch is ever fetched or installed, so every method runs its own body.
package com.meituan.robust.assistant.report;

import android.app.Application;

public final class Robust {

    private static Application application;
    private static RobustParamsProvider paramsProvider;

    private Robust() {
    }

    public static synchronized void init(Application app, RobustParamsProvider provider) {
        application = app;
        paramsProvider = provider;
    }
}
