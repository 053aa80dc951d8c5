/*
 * Dagger factory that produces a DaoSession on each get call. Every call pulls the DaoMaster from
 * its provider and passes it to DaoModule.provideDaoSession, so this factory caches no session.
 * create is a static shortcut for the constructor.
 */
package com.sankuai.erp.waiter.dao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoModule_ProvideDaoSessionFactory implements Factory<DaoSession> {
  public static ChangeQuickRedirect changeQuickRedirect;

  private DaoModule module;

  private Provider<DaoMaster> daoMasterProvider;

  public DaoModule_ProvideDaoSessionFactory(DaoModule module, Provider<DaoMaster> daoMasterProvider) {
    if (PatchProxy.isSupportConstructor(new Object[]{module, daoMasterProvider}, this, changeQuickRedirect, false, "c81479045025f554e99177eed685c9cd", new Class[]{DaoModule.class, Provider.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{module, daoMasterProvider}, this, changeQuickRedirect, false, "c81479045025f554e99177eed685c9cd", new Class[]{DaoModule.class, Provider.class}, Void.TYPE);
      // When a patch handles construction, this return leaves module and daoMasterProvider unset
      // unless the patch assigns them.
      return;
    }
    // These asserts run only when Java assertions are enabled; otherwise a null module or provider
    // is stored and fails only on the first get.
    assert module != null;
    this.module = module;
    assert daoMasterProvider != null;
    this.daoMasterProvider = daoMasterProvider;
  }

  @Override
  public DaoSession get() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f53319ae73617464b89b64044f0debc", new Class[0], DaoSession.class)) {
      return (DaoSession) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f53319ae73617464b89b64044f0debc", new Class[0], DaoSession.class);
    }
    // A null session from the module becomes a NullPointerException carrying this message instead
    // of being handed to the caller.
    return Preconditions.checkNotNull(module.provideDaoSession(daoMasterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DaoSession> create(DaoModule module,
      Provider<DaoMaster> daoMasterProvider) {
    if (PatchProxy.isSupport(new Object[]{module, daoMasterProvider}, null, changeQuickRedirect, true, "bfa46eb12b505aaa60282c639b28e70e", new Class[]{DaoModule.class, Provider.class}, Factory.class)) {
      return (Factory) PatchProxy.accessDispatch(new Object[]{module, daoMasterProvider}, null, changeQuickRedirect, true, "bfa46eb12b505aaa60282c639b28e70e", new Class[]{DaoModule.class, Provider.class}, Factory.class);
    }
    return new DaoModule_ProvideDaoSessionFactory(module, daoMasterProvider);
  }
}
