/*
 * Hands out shared Apache-style HttpClient adapters, each wrapping an OkHttp client taken from
 * OkHttpClients. Each holder builds its adapter on the first get and returns that same instance
 * afterwards. The matching OkHttpClients provider must already be installed at that moment, or the
 * underlying get dereferences a null holder.
 */
package com.meituan.android.singleton;

import com.squareup.okhttp.apache.OkApacheClient;

import org.apache.http.client.HttpClient;

public class HttpClientProvider {

    public static final String KEY_DEFAULT = "default";

    public static final String KEY_ANALYSER = "analyser";

    public static final String KEY_UUID = "uuid";

    /**
     * Reached by a null key; wraps the client from OkHttpClients' default provider, not the one
     * behind KEY_OK_DEFAULT.
     */
    private static final LazyHolder<HttpClient> defaultClient = new LazyHolder<HttpClient>() {
        @Override
        protected HttpClient create() {
            return createClient();
        }

        protected HttpClient createClient() {
            return new OkApacheClient(OkHttpClients.getDefaultClient());
        }
    };

    /**
     * Reached by KEY_DEFAULT and wraps the okdefault client, so "default" and null give different
     * adapters.
     */
    private static final LazyHolder<HttpClient> okDefaultClient = new LazyHolder<HttpClient>() {
        @Override
        protected HttpClient create() {
            return createClient();
        }

        protected HttpClient createClient() {
            return new OkApacheClient(OkHttpClients.getClient(OkHttpClients.KEY_OK_DEFAULT));
        }
    };

    private static final LazyHolder<HttpClient> analyserClient = new LazyHolder<HttpClient>() {
        @Override
        protected HttpClient create() {
            return createClient();
        }

        protected HttpClient createClient() {
            return new OkApacheClient(OkHttpClients.getPrimaryClient());
        }
    };

    private static final LazyHolder<HttpClient> uuidClient = new LazyHolder<HttpClient>() {
        @Override
        protected HttpClient create() {
            return createClient();
        }

        protected HttpClient createClient() {
            return new OkApacheClient(OkHttpClients.getSecondaryClient());
        }
    };

    public static HttpClient getDefaultClient() {
        return defaultClient.get();
    }

    /**
     * @param key {@link #KEY_DEFAULT} or {@link #KEY_ANALYSER} or {@link #KEY_UUID}
     * @return 提供的Apache client
     */
    public static HttpClient getClient(String key) {
        HttpClient client;
        // Key matching is exact and case-sensitive: "analyser" yields the adapter over the primary
        // client, "uuid" the one over the secondary client, and "Default" throws.
        if (key == null) {
            client = getDefaultClient();
        } else if (key.equals(KEY_DEFAULT)) {
            client = okDefaultClient.get();
        } else if (key.equals(KEY_ANALYSER)) {
            client = analyserClient.get();
        } else if (key.equals(KEY_UUID)) {
            client = uuidClient.get();
        } else {
            throw new IllegalArgumentException("key:" + key + "not supported");
        }
        return client;
    }
}
