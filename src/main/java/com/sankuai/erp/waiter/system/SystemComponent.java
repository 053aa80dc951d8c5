/*
 * Declares the fragment-scoped Dagger component that, with an AppComponent dependency plus
 * SystemModule and FragmentModule, injects a SystemFragment's dependencies.
 */
package com.sankuai.erp.waiter.system;

import com.sankuai.erp.platform.dagger.ForFragment;
import com.sankuai.erp.platform.dagger.FragmentModule;
import com.sankuai.erp.waiter.base.AppComponent;

import dagger.Component;

@ForFragment
@Component(modules = {SystemModule.class, FragmentModule.class}, dependencies = AppComponent.class)
public interface SystemComponent {
    void inject(SystemFragment fragment);
}
