/*
 * Lazily builds one shared Retrofit client that fetches the remote metrics configuration, using
 * the factory from CallFactoryProvider and Gson to parse MetricsRemoteConfig. The base URL and
 * factory are read only when the singleton is first created. Later changes to the property or the
 * override factory do not reach this client.
 */
package com.meituan.metrics.net.retrofit;

import com.meituan.metrics.config.MetricsRemoteConfig;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;

import java.util.Map;

public class MetricsConfigClient {

    private Retrofit retrofit;
    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile MetricsConfigClient instance;
    private static final String BASE_URL = "https://config-portal.example/";

    private MetricsConfigClient() {
        // The setting metrics.config.url points the config request elsewhere (e.g. this machine).
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("metrics.config.url", BASE_URL))
                .callFactory(CallFactoryProvider.getFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static MetricsConfigClient getInstance() {
        if (instance == null) {
            synchronized (MetricsConfigClient.class) {
                if (instance == null) {
                    instance = new MetricsConfigClient();
                }
            }
        }
        return instance;
    }

    /**
     * Creates the service proxy on every call and returns a Call that the caller must still
     * execute or enqueue.
     */
    public Call<MetricsRemoteConfig> getConfig2(Map<String, String> params) {
        MetricsConfigRetrofitService retrofitService = retrofit.create(MetricsConfigRetrofitService.class);
        return retrofitService.getConfig(params);
    }
}
