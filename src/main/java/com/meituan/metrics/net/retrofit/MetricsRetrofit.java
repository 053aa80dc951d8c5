/*
 * Lazily builds one shared Retrofit client that uploads metrics and crash data, with Gson parsing
 * each reply as CrashResponse. Metrics go to a path under the report base URL. Crash data goes to
 * the full address held in crashUrl. Both URLs and the call factory are read once, when the
 * singleton is first created.
 */
package com.meituan.metrics.net.retrofit;

import com.meituan.metrics.net.report.CrashResponse;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;
import com.sankuai.meituan.retrofit2.http.Body;

public class MetricsRetrofit {
    private Retrofit retrofit;
    private final String crashUrl;
    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile MetricsRetrofit instance;
    private static final String FREP_BASE_URL = "http://frep-report.example/";
    private static final String METRICS_COLLECT_URL = "http://metrics-collect.example/data/collect.json";

    private MetricsRetrofit() {
        // The settings metrics.report.url and metrics.crash.url point the uploads elsewhere (e.g. this machine).
        crashUrl = System.getProperty("metrics.crash.url", METRICS_COLLECT_URL);
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("metrics.report.url", FREP_BASE_URL))
                .callFactory(CallFactoryProvider.getFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static MetricsRetrofit getInstance() {
        if (instance == null) {
            synchronized (MetricsRetrofit.class) {
                if (instance == null) {
                    instance = new MetricsRetrofit();
                }
            }
        }
        return instance;
    }

    /**
     * Each call returns a new Call that has not run yet; nothing is sent until the caller executes
     * it.
     */
    public Call<CrashResponse> postMetricsData(@Body RequestBody body){
        MetricsRetrofitService retrofitService = retrofit.create(MetricsRetrofitService.class);
        return retrofitService.postMetricsData(body);
    }

    public Call<CrashResponse> postCrashData(@Body RequestBody body){
        MetricsRetrofitService retrofitService = retrofit.create(MetricsRetrofitService.class);
        // Passing the absolute crashUrl replaces the Retrofit base URL for this request only.
        return retrofitService.postCrashData(crashUrl, body);
    }

}
