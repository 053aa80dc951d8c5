package com.meituan.android.mtnb.basicBusiness.webview;

/**
 * The bridge's basic information (city, user, device) module.
 */
public final class BasicModule {

    private BasicModule() {
    }

    /**
     * What the app gives the module; set through JsBridge.Builder.
     */
    public interface Provider {
    }
}
