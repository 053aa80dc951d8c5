/*
 * Holds one Retrofit client for the report endpoints and builds request calls for fetching config
 * and posting performance and crash data. The call factory is chosen once, in the constructor: the
 * injected static factory if set, otherwise the shared CallFactoryProvider one. So setCallFactory
 * only takes effect if it is called before the first getInstance or after reset. Post URLs, and
 * the base URL, go through toLocalHost before use.
 */
package com.meituan.android.common.performance.net;

import com.meituan.android.common.performance.common.CommonConfig;
import com.meituan.android.common.performance.serialize.NetReport;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.QueryMap;
import com.sankuai.meituan.retrofit2.http.Url;
import com.sankuai.meituan.retrofit2.raw.RawCall;

import java.util.Map;

public class ReportApiRetrofit {

    private static volatile ReportApiRetrofit instance;
    private static RawCall.Factory callFactory = null;
    private Retrofit retrofit;

    private ReportApiRetrofit() {

        retrofit = new Retrofit.Builder()

                .baseUrl(toLocalHost("http://report.example/"))
                .callFactory(callFactory != null ? callFactory : CallFactoryProvider.getCallFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Double-checked locking on the class; the field is volatile so another thread does not see a
     * half-built client.
     */
    public static ReportApiRetrofit getInstance() {
        if (instance == null) {
            synchronized (ReportApiRetrofit.class) {
                if (instance == null) {
                    instance = new ReportApiRetrofit();
                }
            }
        }
        return instance;
    }

    public Call<CommonConfig.ConfigResponse> getConfig(@QueryMap Map<String, String> params) {
        return retrofit.create(ConfigApiRetrofitService.class).getConfig(params);
    }

    public Call<NetReport.ReportResponse> postPerfData(@Url String url, @Body RequestBody body) {
        return retrofit.create(ReportApiRetrofitService.class).postPerfData(toLocalHost(url), body);
    }

    public Call<NetReport.ReportResponse> postCrashData(@Url String url, @Body RequestBody body) {
        return retrofit.create(ReportApiRetrofitService.class).postCrashData(toLocalHost(url), body);
    }

    /**
     * The report hosts are replaced by the setting performance.host (default 127.0.0.1, a port
     * may follow), keeping the path and query.
     */
    static String toLocalHost(String url) {
        return url.replaceFirst("^https?://[^/?]+", "http://" + System.getProperty("performance.host", "127.0.0.1"));
    }

    public static void setCallFactory(RawCall.Factory callFactory) {
        ReportApiRetrofit.callFactory = callFactory;
    }

    /**
     * Clears both static fields, so the next getInstance builds a new client with the default call
     * factory unless setCallFactory is called first.
     */
    public static void reset() {
        callFactory = null;
        instance = null;
    }

}
