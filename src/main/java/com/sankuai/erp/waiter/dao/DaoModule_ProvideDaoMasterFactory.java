package com.sankuai.erp.waiter.dao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Asks the module for the DaoMaster over the open helper the provider gives. The module may answer
 * null in the test environment, so the result is passed on unchecked.
 */
public final class DaoModule_ProvideDaoMasterFactory implements Factory<DaoMaster> {

    private final DaoModule module;

    private final Provider<DaoMaster.OpenHelper> helperProvider;

    public DaoModule_ProvideDaoMasterFactory(DaoModule module, Provider<DaoMaster.OpenHelper> helperProvider) {
        this.module = module;
        this.helperProvider = helperProvider;
    }

    @Override
    public DaoMaster get() {
        return module.provideDaoMaster(helperProvider.get());
    }

    public static Factory<DaoMaster> create(DaoModule module, Provider<DaoMaster.OpenHelper> helperProvider) {
        return new DaoModule_ProvideDaoMasterFactory(module, helperProvider);
    }
}
