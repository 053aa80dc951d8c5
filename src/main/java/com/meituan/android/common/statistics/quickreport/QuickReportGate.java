/*
 * Starts a conditional config refresh. It claims the shared reporting flag, then on the worker
 * thread skips the fetch when the cached config is still fresh and its stored file exists, and
 * otherwise calls fetchConfig. The flag is cleared on both paths: directly on the skip path, or
 * through the callback when the fetch finishes.
 */
package com.meituan.android.common.statistics.quickreport;

import android.content.Context;

import com.meituan.android.common.statistics.StatisticsWorker;
import com.meituan.android.common.statistics.Interface.AppInfo;
import com.meituan.android.common.statistics.utils.StatisticsManager;

public class QuickReportGate {

    private static class SingletonHolder {
        private static final QuickReportGate INSTANCE = new QuickReportGate();
    }

    private QuickReportGate() {
    }

    public static final QuickReportGate getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Frees the reporting flag so that a later start can run.
     */
    private QuickReportConfigManager.Callback2 callback = new QuickReportConfigManager.Callback2() {
        @Override
        public void onComplete() {
            QuickReportConfigManager.reporting = false;
        }
    };

    public void start(final Context context, final AppInfo appInfo) {
        if (!QuickReportConfigManager.reporting) {
            QuickReportConfigManager.reporting = true;
            StatisticsWorker.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    if (!QuickReportConfigManager.getInstance().isExpired(context) &&
                            StatisticsManager.exists(context, "quick")) {
                        // No fetch runs on this path, so no callback fires, and the flag has to be
                        // released here.
                        QuickReportConfigManager.reporting = false;
                    } else {
                        //缓存过期或不存在时重新拉取配置
                        QuickReportConfigManager.getInstance()
                                .fetchConfig(context, appInfo, callback);
                    }
                }
            });
        }
    }
}
