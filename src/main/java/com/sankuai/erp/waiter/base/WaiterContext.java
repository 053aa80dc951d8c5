package com.sankuai.erp.waiter.base;

import android.content.SharedPreferences;

import com.sankuai.erp.business.envdata.EnvDataTO;
import com.sankuai.erp.platform.component.net.base.ApiResponse;

import rx.Observable;

/**
 * The app's shared state for code that is not in the injection graph: its preferences and the
 * POS configuration source.
 */
public class WaiterContext {

    private static final WaiterContext INSTANCE = new WaiterContext();

    private final ConfigApi configApi = new ConfigApi() {
        @Override
        public Observable<ApiResponse<EnvDataTO>> getEnvData(int type) {
            return ComponentHolder.getComponent().getOrderApi().getPosConfigByType(type);
        }
    };

    public static WaiterContext getInstance() {
        return INSTANCE;
    }

    public ConfigApi getConfigApi() {
        return configApi;
    }

    public SharedPreferences getSharedPreferences() {
        return ComponentHolder.getComponent().getSharedPreferences();
    }

    public SharedPreferences.Editor getEditor() {
        return ComponentHolder.getComponent().getSharedPreferencesEditor();
    }
}
