package com.sankuai.erp.waiter.base;

import com.sankuai.erp.platform.BaseApplication;
import com.sankuai.erp.platform.dagger.AppModule;
import com.sankuai.erp.waiter.dao.DaoModule;
import com.sankuai.erp.waiter.net.NetModule;

public class ComponentHolder {
    private static AppComponent component;

    /**
     * Builds the component lazily on the first call. The lock on AppComponent.class makes
     * concurrent first calls build it only once.
     */
    public static AppComponent getComponent() {
        if (component == null) {
            synchronized (AppComponent.class) {
                if (component == null) {
                    component = DaggerAppComponent.builder()
                            .appModule(new AppModule(BaseApplication.getInstance()))
                            .daoModule(new DaoModule())
                            .netModule(new NetModule())
                            .build();
                }
            }
        }
        return component;
    }

    public static void resetComponent(){
        component = null;
    }
}
