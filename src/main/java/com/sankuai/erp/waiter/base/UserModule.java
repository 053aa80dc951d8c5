/*
 * Dagger module that binds WaiterUser as a singleton by handing out the shared instance from
 * WaiterUser.getInstance.
 */
package com.sankuai.erp.waiter.base;

import com.sankuai.erp.waiter.bean.WaiterUser;

import dagger.Module;
import dagger.Provides;
import javax.inject.Singleton;

@Module
public class UserModule {
    @Provides
    @Singleton
    public WaiterUser provideWaiterUser() {
        return WaiterUser.getInstance();
    }
}
