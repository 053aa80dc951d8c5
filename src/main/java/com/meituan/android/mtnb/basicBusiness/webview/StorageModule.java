package com.meituan.android.mtnb.basicBusiness.webview;

/**
 * The bridge's storage module.
 */
public final class StorageModule {

    private StorageModule() {
    }

    /**
     * What the app gives the module; set through JsBridge.Builder.
     */
    public interface Provider {
    }
}
