/*
 * Keeps the RawCall factories that the Retrofit layer can run requests through, each behind a
 * LazyHolder that a setter installs and that builds its factory on the first get. getFactory
 * selects a holder by exact key and throws IllegalArgumentException for any other non-null key.
 */
package com.meituan.android.singleton;

import com.sankuai.meituan.retrofit2.raw.RawCall.Factory;

public class RawCallFactories {

    public static final String KEY_OKHTTP = "okhttp";
    public static final String KEY_NVNETWORK = "nvnetwork";
    public static final String KEY_OKNV = "oknv";
    public static final String KEY_MAPI = "mapi";
    /**
     * Each holder stays null until its setter runs; asking for that key before then throws a
     * NullPointerException.
     */
    private static LazyHolder<Factory> okHttpProvider;
    private static LazyHolder<Factory> nvNetworkProvider;
    private static LazyHolder<Factory> okNvProvider;
    private static LazyHolder<Factory> mapiProvider;

    public static void setOkHttpProvider(LazyHolder<Factory> provider) {
        okHttpProvider = provider;
    }

    public static void setNvNetworkProvider(LazyHolder<Factory> provider) {
        nvNetworkProvider = provider;
    }

    public static void setOkNvProvider(LazyHolder<Factory> provider) {
        okNvProvider = provider;
    }

    public static void setMapiProvider(LazyHolder<Factory> provider) {
        mapiProvider = provider;
    }

    /**
     * The default is the oknv holder, so getFactory(null) and getFactory(KEY_OKNV) return the same
     * instance.
     */
    public static Factory getDefaultFactory() {
        return okNvProvider.get();
    }

    public static Factory getFactory(String key) {
        Factory factory;
        if (key == null) {
            factory = getDefaultFactory();
        } else if (key.equals(KEY_OKHTTP)) {
            factory = okHttpProvider.get();
        } else if (key.equals(KEY_NVNETWORK)) {
            factory = nvNetworkProvider.get();
        } else if (key.equals(KEY_OKNV)) {
            factory = okNvProvider.get();
        } else if (key.equals(KEY_MAPI)) {
            factory = mapiProvider.get();
        } else {
            throw new IllegalArgumentException("key:" + key + "not supported");
        }
        return factory;
    }
}
