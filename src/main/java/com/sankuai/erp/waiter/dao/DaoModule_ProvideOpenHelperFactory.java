/*
 * Dagger factory that hands out the database open helper by calling DaoModule.provideOpenHelper on
 * each get. That method builds a new WaiterOpenHelper on every call, and this factory keeps no
 * instance of its own. create is a static shortcut for the constructor.
 */
package com.sankuai.erp.waiter.dao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.dao.DaoMaster.OpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaoModule_ProvideOpenHelperFactory implements Factory<OpenHelper> {
  public static ChangeQuickRedirect changeQuickRedirect;

  private DaoModule module;

  public DaoModule_ProvideOpenHelperFactory(DaoModule module) {
    if (PatchProxy.isSupportConstructor(new Object[]{module}, this, changeQuickRedirect, false, "96e0954a854fe668b811831d04ad500b", new Class[]{DaoModule.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{module}, this, changeQuickRedirect, false, "96e0954a854fe668b811831d04ad500b", new Class[]{DaoModule.class}, Void.TYPE);
      // When a patch handles construction, this return leaves module unset unless the patch
      // assigns it.
      return;
    }
    // Checked only when Java assertions are enabled, so a null module may be stored and fail at
    // the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public OpenHelper get() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "514a56d36ef2deb2262c5a3596ce5ae9", new Class[0], OpenHelper.class)) {
      return (OpenHelper) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "514a56d36ef2deb2262c5a3596ce5ae9", new Class[0], OpenHelper.class);
    }
    // Throws a NullPointerException with this message if the module ever returns null.
    return Preconditions.checkNotNull(module.provideOpenHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OpenHelper> create(DaoModule module) {
    if (PatchProxy.isSupport(new Object[]{module}, null, changeQuickRedirect, true, "aa69a20de3a7295bd83f21e4805bee93", new Class[]{DaoModule.class}, Factory.class)) {
      return (Factory) PatchProxy.accessDispatch(new Object[]{module}, null, changeQuickRedirect, true, "aa69a20de3a7295bd83f21e4805bee93", new Class[]{DaoModule.class}, Factory.class);
    }
    return new DaoModule_ProvideOpenHelperFactory(module);
  }
}
