/*
 * Starts an unconditional config refresh. After claiming the shared reporting flag, it loads the
 * stored config into memory and then always fetches the remote descriptor, so needsUpdate compares
 * against what was on disk. The callback clears the flag when the fetch completes.
 */
package com.meituan.android.common.statistics.quickreport;

import android.content.Context;

import com.meituan.android.common.statistics.StatisticsWorker;
import com.meituan.android.common.statistics.Interface.AppInfo;

public class QuickReportStarter {

    private static class SingletonHolder {
        private static final QuickReportStarter INSTANCE =
                new QuickReportStarter();
    }

    private QuickReportStarter() {
    }

    public static final QuickReportStarter getInstance() {
        return SingletonHolder.INSTANCE;
    }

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
                    // Loading comes first because a still-null field would make needsUpdate return
                    // true and re-download even an unchanged config.
                    QuickReportConfigManager.getInstance().loadLocalConfig(context);
                    QuickReportConfigManager.getInstance().fetchConfig(context, appInfo, callback);
                }
            });
        }
    }
}
