/*
 * Holds the process-wide OkHttp clients, each behind a LazyHolder installed through a setter.
 * Getters only delegate to the holder, so a client is built on its first request and shared
 * afterwards. A getter whose setter was never called fails with a NullPointerException.
 * HttpClientProvider reads the primary, secondary, default and okdefault clients to build its
 * adapters.
 */
package com.meituan.android.singleton;

import com.squareup.okhttp.OkHttpClient;

/**
 * okhttp client实例存放类
 */
public class OkHttpClients {

    public static final String KEY_OK_DEFAULT = "okdefault";
    public static final String KEY_STATISTICS = "statistics";

    /**
     * Setters replace a holder without locking, and a client already built by the old holder stays
     * with whoever fetched it.
     */
    private static LazyHolder<OkHttpClient> okDefaultProvider;
    private static LazyHolder<OkHttpClient> primaryProvider;
    private static LazyHolder<OkHttpClient> secondaryProvider;
    private static LazyHolder<OkHttpClient> defaultProvider;
    private static LazyHolder<OkHttpClient> statisticsProvider;

    public static void setOkDefaultProvider(LazyHolder<OkHttpClient> provider) {
        OkHttpClients.okDefaultProvider = provider;
    }

    public static void setPrimaryProvider(LazyHolder<OkHttpClient> provider) {
        OkHttpClients.primaryProvider = provider;
    }

    public static void setSecondaryProvider(LazyHolder<OkHttpClient> provider) {
        OkHttpClients.secondaryProvider = provider;
    }

    public static void setDefaultProvider(LazyHolder<OkHttpClient> provider) {
        OkHttpClients.defaultProvider = provider;
    }

    public static void setStatisticsProvider(LazyHolder<OkHttpClient> provider) {
        OkHttpClients.statisticsProvider = provider;
    }

    /**
     * Package-private, so only code in this package, such as HttpClientProvider, reaches the
     * primary and secondary clients.
     */
    static OkHttpClient getPrimaryClient() {
        return primaryProvider.get();
    }


    static OkHttpClient getSecondaryClient() {
        return secondaryProvider.get();
    }

    public static OkHttpClient getDefaultClient() {
        return defaultProvider.get();
    }

    /**
     * @param key {@link #KEY_OK_DEFAULT} or {@link #KEY_STATISTICS}
     * @return 提供的okhttp client
     */
    public static OkHttpClient getClient(String key) {
        OkHttpClient client;
        // A null key falls back to defaultProvider, which is a separate holder from the one behind
        // KEY_OK_DEFAULT.
        if (key == null) {
            client = getDefaultClient();
        } else if (key.equals(KEY_OK_DEFAULT)) {
            client = okDefaultProvider.get();
        } else if (key.equals(KEY_STATISTICS)) {
            client = statisticsProvider.get();
        } else {
            throw new IllegalArgumentException("key:" + key + "not supported");
        }
        return client;
    }
}
