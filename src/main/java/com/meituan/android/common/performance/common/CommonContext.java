package com.meituan.android.common.performance.common;

import com.meituan.android.common.performance.net.ReportApiRetrofit;
import com.meituan.android.common.performance.report.ReportListener;
import com.meituan.android.common.performance.report.ReporterHolder;
import com.meituan.android.common.performance.serialize.DefaultEnvironment;
import com.meituan.android.common.performance.utils.Logger;
import com.sankuai.meituan.retrofit2.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Fetches the remote configuration once the SDK is set up, tells the registered parts to re-read
 * it, and then sends what earlier runs left stored (crashes, ANRs).
 */
public class CommonContext {
    private static final List<Refreshable> refreshables = new CopyOnWriteArrayList<>();

    public static void init(final DefaultEnvironment env) {
        CommonConfig.getInstance().init(env.getToken());
        final Map<String, String> params = new HashMap<>();
        params.put("token", env.getToken());
        params.put("os", env.getOs());
        params.put("appVersion", env.getAppVersion());
        params.put("sdkVersion", env.getSdkVersion());
        // The reporter of this run: after a shutdown it sends nothing, where a new one would read
        // the stores with no context.
        final ReportListener reporter = ReporterHolder.getInstance();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                CommonConfig.ConfigResponse config = null;
                try {
                    Response<CommonConfig.ConfigResponse> response = ReportApiRetrofit.getInstance().getConfig(params).execute();
                    if (response != null && response.code() == 200) {
                        config = response.body();
                    }
                } catch (Throwable e) {
                    Logger.error("CommonContext", "config: " + e.getMessage(), e);
                }
                CommonConfig.getInstance().update(config);
                for (Refreshable refreshable : refreshables) {
                    refreshable.refresh();
                }
                reporter.flush();
            }
        }, "performance-config");
        thread.setDaemon(true);
        thread.start();
    }

    public static void register(Refreshable refreshable) {
        if (refreshable != null && !refreshables.contains(refreshable)) {
            refreshables.add(refreshable);
        }
    }

    public static void release() {
        refreshables.clear();
        CommonConfig.release();
    }
}
