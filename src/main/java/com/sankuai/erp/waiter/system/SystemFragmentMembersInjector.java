/*
 * Copies a presenter from a Provider into SystemFragment.presenter. The component creates one
 * instance through create with its memoized provider and calls injectMembers for the fragment. The
 * static injectPresenter does the same assignment for a given fragment and provider. Each method
 * first lets PatchProxy dispatch the call, and skips its body when it does.
 */
package com.sankuai.erp.waiter.system;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemFragmentMembersInjector implements MembersInjector<SystemFragment> {
  public static ChangeQuickRedirect redirect;

  /**
   * True when assertions are disabled; then the constructor accepts a null provider, and the
   * failure moves to the first injectMembers call.
   */
  private static final boolean $assertionsOff;

  static {
    // Stays false if the static block is dispatched, which keeps the constructor's null check
    // active.
    boolean assertionsOff = false;
    if (PatchProxy.isSupport(new Object[0], null, redirect, true, "81116a9fcb67cd2bfccbcd3ae2d2019b", new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], null, redirect, true, "81116a9fcb67cd2bfccbcd3ae2d2019b", new Class[0], Void.TYPE);
    } else {
      assertionsOff = !SystemFragmentMembersInjector.class.desiredAssertionStatus();
    }
    $assertionsOff = assertionsOff;
  }

  /**
   * Read on every injection; whether get() returns a shared presenter depends on the provider
   * given, which SystemComponentImpl wraps in DoubleCheck.
   */
  private Provider<SystemContract.SystemPresenter> presenterProvider;

  public SystemFragmentMembersInjector(Provider<SystemContract.SystemPresenter> presenterProvider) {
    if (PatchProxy.isSupportConstructor(new Object[]{presenterProvider}, this, redirect, false, "94f077258efc325731d0889178461bb2", new Class[]{Provider.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{presenterProvider}, this, redirect, false, "94f077258efc325731d0889178461bb2", new Class[]{Provider.class}, Void.TYPE);
      return;
    }
    if (!$assertionsOff && presenterProvider == null) {
      throw new AssertionError();
    }
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns the interface type, so the component holds the injector only as a MembersInjector.
   */
  public static MembersInjector<SystemFragment> create(Provider<SystemContract.SystemPresenter> presenterProvider) {
    return PatchProxy.isSupport(new Object[]{presenterProvider}, null, redirect, true, "f9638966120f34f662070a962bdf8c55", new Class[]{Provider.class}, MembersInjector.class) ? (MembersInjector<SystemFragment>) PatchProxy.accessDispatch(new Object[]{presenterProvider}, null, redirect, true, "f9638966120f34f662070a962bdf8c55", new Class[]{Provider.class}, MembersInjector.class) : new SystemFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SystemFragment instance) {
    if (PatchProxy.isSupport(new Object[]{instance}, this, redirect, false, "ee6d55c31303d1dc7b0b9edf0ba00999", new Class[]{SystemFragment.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{instance}, this, redirect, false, "ee6d55c31303d1dc7b0b9edf0ba00999", new Class[]{SystemFragment.class}, Void.TYPE);
      return;
    }
    // A null fragment fails with a descriptive NullPointerException rather than a bare one on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SystemFragment instance, Provider<SystemContract.SystemPresenter> presenterProvider) {
    if (PatchProxy.isSupport(new Object[]{instance, presenterProvider}, null, redirect, true, "6acf582d176df2889988fbf74995486f", new Class[]{SystemFragment.class, Provider.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{instance, presenterProvider}, null, redirect, true, "6acf582d176df2889988fbf74995486f", new Class[]{SystemFragment.class, Provider.class}, Void.TYPE);
      return;
    }
    // There is no explicit null check here: a null instance or provider throws a
    // NullPointerException on this line.
    instance.presenter = presenterProvider.get();
  }
}
