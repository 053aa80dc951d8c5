/*
 * Static holder for the context, provider and device pair used by the configuration screen and its
 * load task. initialize must run before startConfigureActivity, because the activity reads the
 * provider and the task reads the device pair.
 */
package com.sankuai.erp.platform.component.envconfig;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import java.util.List;

/**
 * APi环境配置manager
 */
public class EnvManager {

    private static Context context;

    private static Pair<String, String> devicePair;
    private static EnvProvider provider;

    public static Context getContext() {
        return context;
    }

    public static EnvProvider getProvider() {
        return provider;
    }

    public static Pair<String, String> getDevicePair() {
        return devicePair;
    }

    /**
     * Returns whatever the store loads, without the hosts check that ConfigureActivity applies.
     */
    @Nullable
    public static EnvEntity getLastConfigure(){
        return     EnvConfigStore.loadEnvEntity();
    }

    public static void initialize(Context ctx, EnvProvider envProvider) {
        // The context is set before the device id check, so when the check throws, the context is
        // already updated while provider and devicePair keep their earlier values.
        context = ctx;
        if (TextUtils.isEmpty(envProvider.getDeviceId())) {
            throw new IllegalStateException("deviceId cannot be null");
        }
        // HttpUtils turns this into the query "?platform=" followed by the device id.
        devicePair = new Pair<>("platform", envProvider.getDeviceId());

        provider = envProvider;
    }

    public static void startConfigureActivity(@NonNull Context context) {

        Intent intent = new Intent(context, ConfigureActivity.class);
        context.startActivity(intent);
    }

    /**
     * 接口环境配置提供者
     */
    public interface EnvProvider {
        /**
         * 应用该环境配置
         * @param envEntity 环境实体
         * @return  是否应用该环境实体
         */
        boolean applyEntity(Context context, EnvEntity envEntity);

        /**
         * 设备id
         * @return 设备id
         */
        String getDeviceId();

        /**
         * 预设的环境配置列表
         *
         * @return presetEntities
         */
        List<EnvEntity> getPresetEntities();
    }
}
