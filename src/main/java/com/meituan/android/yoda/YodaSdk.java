/*
 * Holds process-wide Yoda setup. initialize prepares YodaUtils and the image downloader once, the
 * setters push a launch config and a UI config into their global holders, and resetAll clears
 * those holders along with the fragment stack, view models, behavior data, verify data and model
 * state. All methods are static and either private or package-private, so only classes in this
 * package drive it: initialize, then set configs, then resetAll when a flow ends.
 */
package com.meituan.android.yoda;

import android.content.Context;
import android.support.annotation.Nullable;

import com.meituan.android.yoda.config.launch.LaunchConfig;
import com.meituan.android.yoda.config.launch.LaunchConfigHolder;
import com.meituan.android.yoda.config.ui.UiConfig;
import com.meituan.android.yoda.config.ui.UiConfigManager;
import com.meituan.android.yoda.data.VerifyDataStore;
import com.meituan.android.yoda.model.ModelManager;
import com.meituan.android.yoda.model.ViewModelProvider;
import com.meituan.android.yoda.model.behavior.BehaviorManager;
import com.meituan.android.yoda.network.ImageDownloader;
import com.meituan.android.yoda.util.FragmentStackManager;
import com.meituan.android.yoda.util.YodaUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Yoda 全局初始化与配置管理.
 */
public final class YodaSdk {

    private static AtomicBoolean sInitialized = new AtomicBoolean(false);

    private static Context sAppContext = null;

    YodaSdk() {
    }

    static void initialize(Context context) {
        if (!sInitialized.get()) {
            // The flag is set before the init calls, so later calls skip setup even when given a
            // different context.
            sInitialized.compareAndSet(false, true);
            // initialize YodaUtils.
            YodaUtils.init(context);
            // initialize image downloader.
            ImageDownloader.getInstance().init(context);

            // Only the application context is kept, not the activity that was passed in.
            sAppContext = context.getApplicationContext();
        }
    }

    /**
     * 设置启动配置.
     *
     * @param config config
     */
    static void setLaunchConfig(@Nullable LaunchConfig config) {
        LaunchConfigHolder.setConfig(config);
    }

    private static void resetLaunchConfig() {
        LaunchConfigHolder.reset();
    }

    static void setUiConfig(Context context, @Nullable UiConfig config) {
        UiConfigManager.install(context, config);
    }

    private static void resetUiConfig() {
        UiConfigManager.reset();
    }

    /**
     * 重置相关配置
     */
    static void resetAll() {
        resetUiConfig();
        resetLaunchConfig();
        FragmentStackManager.getInstance().clearStack();
        ViewModelProvider.clear();
        BehaviorManager.reset();
        VerifyDataStore.clear();
        ModelManager.reset();
    }
}
