/*
 * Keeps the lazily built application component in a static field and gives both static and
 * instance access to it. getComponent builds the component on first use with double-checked
 * locking, and resetComponent drops it so the next call builds a new one. The instance methods and
 * the config service look the component up on every call, so after a reset they reach the new
 * graph. Current-activity lookup is passed on to the activity tracker.
 */
package com.sankuai.erp.waiter.base;

import android.app.Activity;
import android.content.SharedPreferences;

import com.sankuai.erp.platform.BaseApplication;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.platform.component.socketio.SocketIOClient;
import com.sankuai.erp.platform.dagger.AppModule;
import com.sankuai.erp.waiter.dao.DaoModule;
import com.sankuai.erp.waiter.net.LinkedVersionConfig;
import com.sankuai.erp.waiter.net.NetModule;
import com.sankuai.erp.waiter.util.ActivityTracker;

import rx.Observable;

public class ComponentHolder {
    /**
     * volatile, so a thread that sees a non-null value in the unlocked check also sees the fully
     * built component.
     */
    private static volatile AppComponent component;

    public static AppComponent getComponent() {
        if (component == null) {
            synchronized (AppComponent.class) {
                if (component == null) {
                    component = DaggerWaiterComponent.builder()
                            .setPlatformModule(new AppModule(BaseApplication.getInstance()))
                            .setDaoModule(new DaoModule())
                            .setNetModule(new NetModule())
                            .build();
                }
            }
        }
        return component;
    }

    /**
     * Clears the cached component; the next getComponent builds a fresh graph with new module
     * instances, while WaiterUser keeps the preferences object it read at class load.
     */
    public static void resetComponent(){
        component = null;
    }

    private static final ComponentHolder INSTANCE = new ComponentHolder();

    /**
     * The string overload asks the order API to check a linkage version, and the config overload
     * saves a full config; both return the API's observable as is and leave subscribing to the
     * caller.
     */
    private final ConfigService configService = new ConfigService() {
        @Override
        public Observable<ApiResponse<Boolean>> syncLinkageConfig(String linkageVersion) {
            return getComponent().getOrderApi().checkLinkedVersion(linkageVersion);
        }

        @Override
        public Observable<ApiResponse<Boolean>> syncLinkageConfig(LinkedVersionConfig config) {
            return getComponent().getOrderApi().saveLinkedVersionConfig(config);
        }
    };

    /**
     * The holder's services for code that asks an instance rather than the component.
     */
    public static ComponentHolder getInstance() {
        return INSTANCE;
    }

    public ConfigService getConfigService() {
        return configService;
    }

    public SocketIOClient getSocketClient() {
        return getComponent().getSocketIoClient();
    }

    public SharedPreferences getPreferences() {
        return getComponent().getSharedPreferences();
    }

    public SharedPreferences.Editor getPreferencesEditor() {
        return getComponent().getSharedPreferencesEditor();
    }

    /**
     * The activity resumed last, or null before any.
     */
    public Activity getCurrentActivity() {
        return ActivityTracker.getInstance().getCurrentActivity();
    }
}
