/*
 * A Dagger component scoped @ForActivity that combines LoginModule, ActivityModule and
 * AppComponent to inject a LoginActivity.
 */
package com.sankuai.erp.waiter.login;

import com.sankuai.erp.platform.dagger.ActivityModule;
import com.sankuai.erp.platform.dagger.ForActivity;
import com.sankuai.erp.waiter.base.AppComponent;

import dagger.Component;

@ForActivity
@Component(modules = {LoginModule.class, ActivityModule.class},
        dependencies = AppComponent.class)
public interface LoginComponent {

    void inject(LoginActivity drawerActivity);
}
